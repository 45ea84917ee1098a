package app.offline;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.g0_2;

import com.dravevik.citizen.offline.db.AppDatabase;

import q0.g_2;

/**
 * Process-wide holder for the Room database stored as "vha_temp_db", built once on first use.
 */
public class AppDatabaseHolder {
    private static AppDatabaseHolder instance;
    private AppDatabase database;
    private Context context;

    private final RoomDatabase.b_2 callback = new RoomDatabase.b_2() {
        @Override
        public void a(g_2 db) {
            super.a(db);
        }
    };

    private AppDatabaseHolder(Context context) {
        this.context = context;
        database = g0_2.a(context, AppDatabase.class, "vha_temp_db")
                .a(callback)
                .c()
                .d();
    }

    /**
     * Synchronized so that concurrent first calls create only one database. Only the first
     * caller's context is kept, and contexts passed later are ignored.
     */
    public static synchronized AppDatabaseHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabaseHolder(context);
        }
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }

}
