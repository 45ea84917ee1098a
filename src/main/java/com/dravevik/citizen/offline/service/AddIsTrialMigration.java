/*
 * Upgrades a version-1 database to version 2 by adding one column to every stored form-request
 * row.
 */
package com.dravevik.citizen.offline.service;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

// Schema 1 -> 2: adds the isTrial flag to stored form requests.
class AddIsTrialMigration extends Migration {
    public AddIsTrialMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite needs a default to add a NOT NULL column, and existing rows receive that default.
        database.execSQL("ALTER TABLE `new_forms_request` " +
                "ADD COLUMN `isTrial` INTEGER NOT NULL DEFAULT false");
    }
}
