package com.dravevik.citizen.offline.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TSection;
import com.dravevik.citizen.offline.db.TSsr;
import com.dravevik.citizen.offline.db.TState;

import app.room.dao.FormsDao;

/**
 * Bump the version whenever an entity changes. exportSchema false means no schema JSON is written.
 */
@Database(entities = {FormData.class, FormMediaData.class, TAc.class, TDistrict.class, TState.class, TSsr.class, TSection.class}, version = 4, exportSchema = false)
public abstract class ElectorsRoomDatabase extends RoomDatabase {
    public abstract FormsDao electorsDao();

    // volatile so a thread that skips the lock sees a fully built instance.
    private static volatile ElectorsRoomDatabase instance;

    private static RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
        }
    };

    public static ElectorsRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ElectorsRoomDatabase.class) {
                if (instance == null) {
                    // The application context avoids holding an Activity. Upgrades with no
                    // migration path drop and recreate all tables, losing stored rows.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            ElectorsRoomDatabase.class, "garuda_database").fallbackToDestructiveMigration()
                            .addCallback(callback)
                            .build();
                }
            }
        }
        return instance;
    }
}
