/*
 * Keeps bookmarked candidates in one SQLite table reached through the shared DatabaseHelper. Each
 * row holds a nomination id, the election type and id as integers, and the whole affidavit detail
 * reply as Gson JSON in detail_json. Saves and deletes change rows; the list reader rebuilds
 * screen entries from the stored JSON, while the id and count queries filter by election type
 * only.
 */
package com.dravevik.citizen.DataRepository.dataaccess.candidate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitCandidateResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitDetailsResponse;
import com.dravevik.citizen.DataRepository.dataaccess.DatabaseHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookmarked candidates: the affidavit detail reply of each bookmarked nomination, kept whole so
 * the profile can be shown offline and the bookmarks listed and sent (as nomination ids) to the
 * results service.
 */
public class CandidateAffidavitDetailDAO {

    private static final String TABLE = DatabaseHelper.TABLE_CANDIDATE_AFFIDAVIT;

    private final DatabaseHelper helper;

    private final Gson gson = new Gson();

    public CandidateAffidavitDetailDAO(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    /**
     * Stores (or replaces) the bookmark of the reply's first candidate under this election.
     */
    public void saveCandidateAffidavitDetailIntoDB(AffidavitDetailsResponse details, String electionType, String electionId) {
        // Preconditions: details.getDetails() must hold at least one entry, since get(0) on an
        // empty list throws. electionType and electionId must be decimal strings, because
        // Integer.parseInt throws NumberFormatException on input such as "2a".
        ContentValues values = new ContentValues();
        // nom_id is stored as text, so a nomId of 123 is stored as "123". This matches the string
        // arguments that the lookups below bind.
        values.put("nom_id", String.valueOf(details.getDetails().get(0).getNomId()));
        values.put("election_type", Integer.parseInt(electionType));
        values.put("election_id", Integer.parseInt(electionId));
        values.put("detail_json", gson.toJson(details));
        // With CONFLICT_REPLACE, a row that clashes with an existing one on a unique constraint of
        // the table replaces it instead of aborting the insert.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * True when at least one row matches all three of nomination, election type and election id; a
     * bookmark saved under another election does not count.
     */
    public boolean CheckIsDataAlreadyInDBorNot(Integer nomId, int electionType, int electionId) {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE,
                "nom_id = ? AND election_type = ? AND election_id = ?",
                new String[]{String.valueOf(nomId), String.valueOf(electionType), String.valueOf(electionId)}) > 0;
    }

    /**
     * Matches on nomination id alone, so rows under every election type and id are removed.
     */
    public void deleteRecord(String nomId) {
        helper.getWritableDatabase().delete(TABLE, "nom_id = ?", new String[]{nomId});
    }

    /**
     * Returns the stored reply parsed back from JSON, or null when no row has this nomination id;
     * if several rows match, the cursor's first is used. try-with-resources closes the cursor on
     * both paths.
     */
    public AffidavitDetailsResponse getDetailedAffidavitCandidate(String nomId) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"detail_json"},
                "nom_id = ?", new String[]{nomId}, null, null, null)) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), AffidavitDetailsResponse.class) : null;
        }
    }

    /**
     * Every bookmark as a list entry of the candidate screen, built from the stored detail.
     */
    public List<AffidavitCandidateResponse.Countinglisting> getAllRecordsOfAffidavitCandidate() {
        List<AffidavitCandidateResponse.Countinglisting> records = new ArrayList<>();
        // Countinglisting is an inner class, so each item needs an enclosing
        // AffidavitCandidateResponse; this one throwaway instance serves every item.
        AffidavitCandidateResponse outer = new AffidavitCandidateResponse();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"detail_json", "election_type", "election_id"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                AffidavitDetailsResponse details = gson.fromJson(cursor.getString(0), AffidavitDetailsResponse.class);
                // Rows whose JSON parses to null or to a reply with no detail entries are skipped
                // instead of failing the whole list.
                if (details == null || details.getDetails() == null || details.getDetails().isEmpty()) {
                    continue;
                }
                AffidavitDetailsResponse.CandidateDetail detail = details.getDetails().get(0);
                AffidavitCandidateResponse.Countinglisting item = outer.new Countinglisting();
                item.setNomId(detail.getNomId());
                item.setNomSubmitDate(detail.getNomSubmitDate());
                item.setCandId(detail.getCandId());
                item.setCandName(detail.getCandName());
                item.setCandImage(detail.getCandImage());
                item.setParty(detail.getParty());
                item.setStateName(detail.getStateName());
                item.setContName(detail.getContName());
                item.setIsCriminal(detail.getIsCriminal());
                item.setStatus(detail.getStatus());
                // The election columns are read as text, so an election type stored as 2 reaches
                // the item as "2".
                item.setElectionType(cursor.getString(1));
                item.setElectionId(cursor.getString(2));
                records.add(item);
            }
        }
        return records;
    }

    public List<String> getAllIDsOfAffidavitCandidate(int electionType) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"nom_id"},
                "election_type = ?", new String[]{String.valueOf(electionType)}, null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    /**
     * queryNumEntries returns a long; the narrowing cast keeps any count up to Integer.MAX_VALUE
     * unchanged.
     */
    public int getTotalCount(int electionType) {
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE,
                "election_type = ?", new String[]{String.valueOf(electionType)});
    }
}
