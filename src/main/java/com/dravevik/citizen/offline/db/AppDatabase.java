package com.dravevik.citizen.offline.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.offline.ElectionDao;
import dao.FormDao;

/**
 * The offline master-data store ("vha_temp_db", opened by AppDatabaseHolder): states, districts,
 * SSR years and assembly constituencies synced by Splash, plus forms kept for later submission.
 * AppDatabase_Impl is the generated implementation; version 2 added table_ac.st_lang_code
 * (AcLangMigration).
 */
@Database(entities = {TState.class, TDistrict.class, TSsr.class, TAc.class, TForms.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract ElectionDao getTableDao();

    public abstract FormDao formsDao();

    /**
     * The lookup-table DAO under the name the screens use.
     */
    public ElectionDao offlineDao() {
        return getTableDao();
    }

    /** The names the screens call the lookup DAO by. */
    public ElectionDao masterDao() {
        return getTableDao();
    }

    public ElectionDao getMasterDao() {
        return getTableDao();
    }

    public ElectionDao stateDao() {
        return getTableDao();
    }

    public ElectionDao getDao() {
        return getTableDao();
    }

    public ElectionDao dao() {
        return getTableDao();
    }
}
