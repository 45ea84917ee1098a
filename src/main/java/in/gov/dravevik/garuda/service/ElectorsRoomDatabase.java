/*
 * Gives the app one shared Room database file, garuda_database, and through getElectorDao its
 * NewFormsRequestDao. Room builds ElectorsRoomDatabase_Impl as the concrete class behind this
 * abstract one.
 */
package in.gov.dravevik.garuda.service;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import formsstore.NewFormsRequestDao;

public abstract class ElectorsRoomDatabase extends RoomDatabase
{

    public abstract NewFormsRequestDao getElectorDao();

    /**
     * Marked volatile so the unlocked first check in getDatabase sees a fully built instance.
     */
    private static volatile ElectorsRoomDatabase instance;

    public static ElectorsRoomDatabase getDatabase(final Context context)
    {
        if (instance==null)
        {
            synchronized (ElectorsRoomDatabase.class)
            {
                if (instance==null)
                {
                    // Using the application context keeps the singleton from holding on to an
                    // activity. allowMainThreadQueries lets DAO calls run on the UI thread.
                    instance = Room.
                            databaseBuilder(context.getApplicationContext(),ElectorsRoomDatabase.class
                            ,"garuda_database")
                            .allowMainThreadQueries()
                            .addCallback(callback)
                            .build();
                }
            }
        }
        return instance;
    }

    private static RoomDatabase.Callback callback = new RoomDatabase.Callback()
    {
        @Override
        public void onOpen(SupportSQLiteDatabase db)
        {
            super.onOpen(db);
        }
    };



}
