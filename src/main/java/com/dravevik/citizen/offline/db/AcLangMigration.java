/*
 * Room migration from schema version 1 to 2 that adds the nullable st_lang_code text column to
 * table_ac, matching the TAc field.
 */
package com.dravevik.citizen.offline.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AcLangMigration extends Migration {
    /**
     * Migrates the database from version 1 to version 2.
     */
    public AcLangMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Existing rows get NULL in the new column.
        database.execSQL("ALTER TABLE `table_ac` ADD COLUMN `st_lang_code` TEXT DEFAULT NULL");

    }
}
