/*
 * Moves schema version 1 to 2 without running any SQL, so Room only validates the existing
 * new_forms_request layout afterwards.
 */
package in.gov.dravevik.garuda.service;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration1To2 extends Migration
{

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database)
    {
        // No schema changes between these versions.
    }
}
