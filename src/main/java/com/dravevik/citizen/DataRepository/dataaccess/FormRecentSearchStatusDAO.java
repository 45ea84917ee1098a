/*
 * Reads rows of the form_response table through the shared DatabaseHelper connection. Each row
 * becomes a status Model carrying its local id, reference number, form type and date.
 * getTotalCount counts the rows separately without loading them.
 */
package com.dravevik.citizen.DataRepository.dataaccess;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.VoterApplicationStatusResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored form submissions (written by FormResponseDAO) as the recent list of the
 * application-status screen, newest first, so a reference number can be picked and checked.
 */
public class FormRecentSearchStatusDAO {

    private final DatabaseHelper helper;

    public FormRecentSearchStatusDAO(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    public int getTotalCount() {
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), DatabaseHelper.TABLE_FORM_RESPONSE);
    }

    public List<VoterApplicationStatusResponse.Model> getAllRecords() {
        List<VoterApplicationStatusResponse.Model> records = new ArrayList<>();
        VoterApplicationStatusResponse response = new VoterApplicationStatusResponse();
        // Only four columns are selected, in the order the indexes below read them; the msg column
        // is left out. "id DESC" puts the latest insert first because the ids autoincrement.
        // Try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_FORM_RESPONSE,
                new String[]{"id", "ref_no", "form_type", "submission_date"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                // Model is an inner class, so it needs an enclosing
                // VoterApplicationStatusResponse; the one instance made above serves every row.
                VoterApplicationStatusResponse.Model model = response.new Model();
                model.setLocalID(cursor.getInt(0));
                model.setRefNo(cursor.getString(1));
                model.setFormType(cursor.getString(2));
                model.setFormsSubmissionDate(cursor.getString(3));
                records.add(model);
            }
        }
        // An empty table gives an empty list, never null.
        return records;
    }
}
