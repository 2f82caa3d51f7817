/*
 * Shared constants for preference names, intent and bundle keys, broadcast actions, and menu and
 * result codes, so that senders and readers use the same values.
 */
package is.dorrezo.zidane.android.utils;

/**
 * Keys to be used for shared preferences, intent key-value pairs, ...
 */
public class Keys {

    /**
     * If a string value here changes, data saved or sent under the old value can no longer be read
     * under the new one.
     */
    public static final String APP_PREFERENCES = "VedurSharedPreferences";
    public static final String KEY_FAVOURITES = "FAVOURITES_KEY";
    public static final String KEY_GPS_ANSWERED = "KEY_GPS_ANSWERED";
    /**
     * Menu codes run from 0 to 6, one per entry, and must stay distinct.
     */
    public static final int KEY_MENU_FRONT = 0;
    public static final int KEY_MENU_MAP = 1;
    public static final int KEY_MENU_ALERTS = 2;
    public static final int KEY_MENU_SEARCH = 3;
    public static final int KEY_MENU_OBSERVATIONS = 4;
    public static final int KEY_MENU_SETTINGS = 5;
    public static final int KEY_MENU_ABOUT = 6;
    public static final int KEY_RESULT_OK = 0;
    public static final int KEY_RESULT_SETTINGS = 10;
    public static final String KEY_DETAILED = "DETAILED_KEY";
    public static final String KEY_SEARCH = "SEARCH";
    public static final String KEY_SEARCHFINISH = "SEARCHFINISH";
    public static final String KEY_LOCALE = "LOCALE";
    public static final String KEY_ALERT = "KEY_ALERT";
    public static final String KEY_LOCATION = "KEY_LOCATION";
    public static final String KEY_LOCATION_NAME = "KEY_LOCATION_NAME";
    public static final String KEY_LOCATION_INDEX = "KEY_LOCATION_INDEX";
    public static final String KEY_SHOW_SETTINGS = "KEY_SHOW_SETTINGS";
    public static final String KEY_ADDED_WATCH = "ADDED_WATCH";
    public static final String KEY_FIRST_TIME = "FIRST_TIME";
    public static final String KEY_PUSH = "PUSH";
    public static final String KEY_PUSH_ID = "PUSH_ID";
    /**
     * Broadcast action the messaging service uses when an activity is visible; KEY_NOTIFICATION is
     * the extra key for the message body on both the broadcast and the tray intent.
     */
    public static final String KEY_LOCAL_NOTIFICATION = "LOCAL_NOTIFICATION";
    public static final String KEY_NOTIFICATION = "NOTIFICATION";
    public static final String KEY_APP_ID = "App";
}
