/*
 * Keeps each complaint as a JSON copy in an SQLite table, next to a separate status column so that
 * counts and status filters run as plain SQL without parsing the JSON. addComplaint inserts a row
 * and then rewrites it so that the stored JSON carries the new row id. Later status changes go
 * through updateComplaint, which finds the row by that id. Reads rebuild the complaints from their
 * JSON, newest row first.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravevik.citizen.DataRepository.Model.cvigilModel.ComplaintModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copies of the cVIGIL complaints filed on this device, with their upload status
 * ("In progress", "Failed", ...), so the status screen can count and list them offline.
 */
public class ComplaintStore extends SQLiteOpenHelper {

    private static final String TABLE = "complaints";
    private final Gson gson = new Gson();

    public ComplaintStore(Context context) {
        super(context, "cvigil_complaints.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, row ids are never reused, so an id set on a model keeps pointing at
        // that complaint's row.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, status TEXT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the complaint and gives it the new row id. */
    public void addComplaint(ComplaintModel complaint) {
        ContentValues values = new ContentValues();
        values.put("status", complaint.getStatus());
        values.put("data", gson.toJson(complaint));
        // The JSON written just above was made before the model had an id, so the row is rewritten
        // once the id is set. If the insert fails, insert returns -1, the model gets id -1 and the
        // update matches no row.
        long id = getWritableDatabase().insert(TABLE, null, values);
        complaint.setId((int) id);
        updateComplaint(complaint);
    }

    /** Rewrites the stored copy (status, upload response) of a complaint added before. */
    public void updateComplaint(ComplaintModel complaint) {
        ContentValues values = new ContentValues();
        values.put("status", complaint.getStatus());
        values.put("data", gson.toJson(complaint));
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(complaint.getId())});
    }

    public void updateFailedComplaint(ComplaintModel complaint) {
        updateComplaint(complaint);
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    public int getCountByStatus(String status) {
        // The status must match exactly, so callers must pass the same string the model stores,
        // such as "Failed".
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "status = ?", new String[]{status});
    }

    public List<ComplaintModel> getAllComplaints() {
        return read(null, null);
    }

    public List<ComplaintModel> getComplaintsByStatus(String status) {
        return read("status = ?", new String[]{status});
    }

    private List<ComplaintModel> read(String where, String[] args) {
        List<ComplaintModel> list = new ArrayList<>();
        // Only the JSON column is read, since status is also inside it; id DESC lists the newest
        // complaint first.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"}, where, args, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), ComplaintModel.class));
            }
        }
        return list;
    }
}
