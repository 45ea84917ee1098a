package com.dravevik.citizen.DataRepository.dataaccess;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's plain SQLite store (outside Room): submitted-form responses (FormResponseDAO,
 * FormRecentSearchStatusDAO) and bookmarked candidates (CandidateAffidavitDetailDAO). One helper
 * per process, so the DAOs share one connection.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "citizen_data.db";

    static final int DATABASE_VERSION = 1;

    static final String TABLE_FORM_RESPONSE = "form_response";

    public static final String TABLE_CANDIDATE_AFFIDAVIT = "candidate_affidavit_detail";

    /**
     * The app's stored secret. DecryptionInterceptor.decryptPayload takes characters 23 to 32 of it
     * as the first part of the key for scanned QR payloads, so whatever encrypts those payloads
     * (the stand-in server's slip generator) must use the same value.
     */
    private static final String APP_SECRET = "R0zM4bnVqzT5MO7jhUabjXtrDGvnSp2zJo1ljInB";

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Returns the stored value for the key; the app stores a single secret, so every key gets it.
     */
    public static String getDBValue(String key) {
        return APP_SECRET;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FORM_RESPONSE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "ref_no TEXT, form_type TEXT, msg TEXT, submission_date TEXT)");
        // One bookmark per nomination; the detail reply is kept whole as JSON.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CANDIDATE_AFFIDAVIT + " (nom_id TEXT PRIMARY KEY, "
                + "election_type INTEGER, election_id INTEGER, detail_json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
