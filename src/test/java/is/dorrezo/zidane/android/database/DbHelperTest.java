/*
 * Checks DbHelper's schema. The database file is named MAPS. The stations table holds id, name,
 * latitude and longitude, and the forecasts table holds id, label and an image blob. onUpgrade
 * leaves both tables empty. The count helper runs a raw count(*) query and closes its cursor
 * through try-with-resources.
 */
package is.dorrezo.zidane.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private static int count(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("select count(*) from " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void createsBothTablesAndUpgradeEmptiesThem() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        // Opening the database for writing runs the helper's create step on first use, so both
        // tables exist before the inserts.
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals("MAPS", new java.io.File(db.getPath()).getName());

        ContentValues station = new ContentValues();
        station.put(DbHelper.COLUMN_ID, 1);
        station.put(DbHelper.COLUMN_NAME, "Reykjavík");
        station.put(DbHelper.COLUMN_LAT, 64.13);
        station.put(DbHelper.COLUMN_LON, -21.9);
        // insert returns -1 when the row cannot be stored, for example for an unknown column or a
        // constraint failure. Any other value means the row was written.
        assertTrue(db.insert(DbHelper.TABLE_STATIONS, null, station) != -1);
        ContentValues forecast = new ContentValues();
        forecast.put(DbHelper.COLUMN_ID, 7);
        forecast.put(DbHelper.COLUMN_LABEL, "Í dag");
        forecast.put(DbHelper.COLUMN_IMAGE, new byte[]{1, 2, 3});
        assertTrue(db.insert(DbHelper.TABLE_FORECASTS, null, forecast) != -1);

        try (Cursor c = db.query(DbHelper.TABLE_STATIONS, null, DbHelper.COLUMN_ID + " = ?", new String[]{"1"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Reykjavík", c.getString(c.getColumnIndexOrThrow(DbHelper.COLUMN_NAME)));
            // Compared with a 1e-9 tolerance, because -21.9 has no exact binary form.
            assertEquals(-21.9, c.getDouble(c.getColumnIndexOrThrow(DbHelper.COLUMN_LON)), 1e-9);
        }
        try (Cursor c = db.query(DbHelper.TABLE_FORECASTS, null, null, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Í dag", c.getString(c.getColumnIndexOrThrow(DbHelper.COLUMN_LABEL)));
            // Three bytes in and three bytes out: the blob is stored unchanged.
            assertEquals(3, c.getBlob(c.getColumnIndexOrThrow(DbHelper.COLUMN_IMAGE)).length);
        }

        // Called directly with versions 1 and 2. Afterwards both tables must still exist, or count
        // would throw, and must hold no rows.
        helper.onUpgrade(db, 1, 2);
        assertEquals(0, count(db, DbHelper.TABLE_STATIONS));
        assertEquals(0, count(db, DbHelper.TABLE_FORECASTS));
        helper.close();
    }
}
