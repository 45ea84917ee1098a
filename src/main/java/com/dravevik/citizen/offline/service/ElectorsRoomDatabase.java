/*
 * Gives the whole process one Room database file, garuda_database, with five entity tables,
 * reached through getInstance and its FormsDao. No migrations are added, so
 * fallbackToDestructiveMigration drops and recreates every table when the stored version differs
 * from 4, and all saved data is lost.
 */
package com.dravevik.citizen.offline.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest;
import com.dravevik.citizen.DataRepository.cdacModel.ElectorVerificationModel;
import com.dravevik.citizen.DataRepository.cdacModel.ElectorsList;
import com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel;
import com.dravevik.citizen.DataRepository.cdacModel.Properties;

import app.room.dao.FormsDao;

@Database(entities = {ElectorsList.class, LinkedElectorsDataModel.class, ElectorVerificationModel.class, Properties.class, NewFormsRequest.class}, version = 4, exportSchema = false)
public abstract class ElectorsRoomDatabase extends RoomDatabase {
    public abstract FormsDao electorsDao();

    // volatile ensures that any thread reading a non-null value sees a fully built database under
    // double-checked locking.
    private static volatile ElectorsRoomDatabase instance;

    // Only calls the base onCreate, so creating the database adds no seed rows.
    private static RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
        }
    };

    public static ElectorsRoomDatabase getInstance(Context context) {
        // The unlocked check skips synchronization after the first build. The second check stops
        // two racing threads from each building a database.
        if (instance == null) {
            synchronized (ElectorsRoomDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an Activity.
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
