/*
 * Moves schema version 2 to 3 with no SQL; Room's schema check afterwards decides whether the
 * file's table is accepted.
 */
package in.gov.dravevik.garuda.service;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration2To3 extends Migration
{

  public Migration2To3() {
    super(2, 3);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database)
  {
    // No schema changes between these versions.
  }


}
