/*
 * Keeps one Room database per process. getInstance builds the holder on its first call and returns
 * that same object afterwards, and getDatabase hands out the database built in the constructor.
 * Queries on the main thread are allowed.
 */
package app.offline;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravevik.citizen.offline.db.AppDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class AppDatabaseHolder {
    private static AppDatabaseHolder instance;
    private AppDatabase database;
    private Context context;

    private final RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
        }
    };

    private AppDatabaseHolder(Context context) {
        this.context = context;
        database = Room.databaseBuilder(context, AppDatabase.class, "vha_temp_db")
                .addCallback(callback)
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Synchronized so that two concurrent first calls cannot build two databases. Once the
     * instance exists, the Context passed to later calls is ignored.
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
