/*
 * Defines the SQLite schema for a database called MAPS, with one table of named stations with
 * latitude and longitude and one table of labelled binary images. SQLiteOpenHelper calls onCreate
 * when the database file is first created and onUpgrade when the stored version is lower than
 * DATABASE_VERSION.
 */
package is.dorrezo.zidane.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * These are public so queries elsewhere can use the same table and column names as the create
     * statements. A change to any of them must match the schema on disk.
     */
    public static final String TABLE_STATIONS = "TableStations";
    public static final String TABLE_FORECASTS = "TableForecasts";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";

    private static final String DATABASE_NAME = "MAPS";
    /**
     * Raising this number makes the platform run onUpgrade the next time the database is opened,
     * and onUpgrade throws away every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    // Command to create table.
    private static final String DATABASE_CREATESTATIONS = "create table "
            + TABLE_STATIONS + "(" + COLUMN_ID
            + " integer primary key, " + COLUMN_NAME + " text, " + COLUMN_LAT + " real, " + COLUMN_LON + " real)";
    private static final String DATABASE_CREATEFORECASTS = "create table "
            + TABLE_FORECASTS + "(" + COLUMN_ID
            + " integer primary key, " + COLUMN_LABEL + " text, " + COLUMN_IMAGE + " blob)";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creating the stations and forecasts tables
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATESTATIONS);
        database.execSQL(DATABASE_CREATEFORECASTS);
    }

    /**
     * Runs when the version is updated.
     * Drops both tables and creates them again, so all old data is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DbHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATIONS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FORECASTS);
        // Calling onCreate here keeps the schema defined in one place for both new and upgraded
        // databases.
        onCreate(db);
    }

}
