/*
 * Static helpers shared across the app: a lazily filled typeface cache, getters and setters over
 * one private SharedPreferences file, alert color, severity and day-filter logic, parsing of alert
 * polygons into map points and bounds, and lookups from integer codes to drawable resource ids.
 * The state they share is the font map with its init flag, the open-dialog flag, and the
 * preferences file named by Keys.APP_PREFERENCES. The stored language from getLocale drives
 * getLanguagePos, which picks the info entry that every polygon helper reads, and it also picks
 * the format in formatAlertDateString. Fonts load on the first getFont call, so no separate setup
 * call is needed.
 */
package is.dorrezo.zidane.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.maps.android.SphericalUtil;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.json.Alert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static members; every method takes what it needs as arguments or reaches the
 * application context through VedurApplication.getAppContext().
 */
public class Utils {

    /**
     * Typeface cache keyed by the asset path constants below, so the key passed to getFont must be
     * one of those exact strings or the lookup returns null.
     */
    private static final Map<String, Typeface> fonts_ = new HashMap<>();
    /**
     * Set once the load in initFonts has been attempted, whether or not it succeeded, so a failed
     * load is never retried.
     */
    private static boolean fontsInitialized_ = false;


    // Fonts
    public final static String DIN_COND_LIGHT = "fonts/DINCOnd/DINCond-Light.otf";
    /**
     * Each font constant doubles as the asset path handed to Typeface.createFromAsset and as the
     * cache key in fonts_.
     */
    public final static String DIN_COND_REGULAR = "fonts/DINCOnd/DINCond-Regular.otf";
    public final static String DIN_COND_BOLD = "fonts/DINCOnd/DINCond-Bold.otf";
    public final static String DIN_COND_MEDIUM = "fonts/DINCOnd/DINCond-Medium.otf";

    public final static String DIN_PRO_BOLD = "fonts/DINCOnd/DINPro-Bold.otf";
    public final static String DIN_PRO_MEDIUM = "fonts/DINCOnd/DINPro-Medium.otf";
    public final static String DIN_PRO_REGULAR = "fonts/DINCOnd/DINPro-Regular.otf";

    public final static String HELVETICA_REGULAR = "fonts/helvetica/LTStd-Roman.otf";

    // Borders
    public static final int HEADER_RETURN = 1;
    /**
     * HEADER_RETURN, BORDER_RETURN and TRANSPARENT_RETURN select which of the three colors
     * getColorCodeFromAlert returns for one alert color.
     */
    public static final int BORDER_RETURN = 2;
    public static final int TRANSPARENT_RETURN = 3;


    /**
     * SimpleDateFormat patterns used by formatAlertDateString; the Icelandic one is a 24-hour
     * clock and the English one a 12-hour clock with an AM/PM marker.
     */
    public final static String STRING_DAY_MONTH_HOUR_ICELANDIC = "dd MMM 'kl.' HH:mm";
    public final static String STRING_DAY_MONTH_HOUR_ENGLISH = "dd MMM. 'at' hh:mm a";


    /**
     * Coordinates in decimal degrees; the negative longitude places the point west of Greenwich.
     */
    public static final double REYKJAVIK_LATITUDE = 64.133473;
    public static final double REYKJAVIK_LONGITUDE = -21.901210;

    /**
     * SimpleDateFormat pattern for a four-digit year, two-digit month and two-digit day separated
     * by hyphens.
     */
    public static final String STRING_TO_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Returns the cached typeface for an asset path, or null if the path is not one of the
     * constants or if its load failed.
     */
    public static Typeface getFont(Context context, String fontName) {
        // Unsynchronized fast check; initFonts repeats it under its lock, so two threads arriving
        // together load the fonts only once.
        if (!fontsInitialized_) {
            // The application context is passed so that only its assets are used for the load, not
            // the caller's context.
            initFonts(context.getApplicationContext());
        }
        return fonts_.get(fontName);
    }

    /**
     * Loads the eight font assets into fonts_ in the listed order; a failure on one stops the
     * rest, so the map can end up partly filled.
     */
    private static synchronized void initFonts(Context context) {
        // Second check inside the lock: a thread that waited while another finished the load
        // returns here without reloading.
        if (fontsInitialized_) {
            return;
        }
        try {

            fonts_.put(DIN_COND_BOLD, Typeface.createFromAsset(context.getAssets(), DIN_COND_BOLD));
            fonts_.put(DIN_PRO_BOLD, Typeface.createFromAsset(context.getAssets(), DIN_PRO_BOLD));
            fonts_.put(DIN_PRO_MEDIUM, Typeface.createFromAsset(context.getAssets(), DIN_PRO_MEDIUM));

            fonts_.put(DIN_COND_REGULAR, Typeface.createFromAsset(context.getAssets(), DIN_COND_REGULAR));
            fonts_.put(DIN_COND_MEDIUM, Typeface.createFromAsset(context.getAssets(), DIN_COND_MEDIUM));
            fonts_.put(DIN_PRO_REGULAR, Typeface.createFromAsset(context.getAssets(), DIN_PRO_REGULAR));

            fonts_.put(DIN_COND_LIGHT, Typeface.createFromAsset(context.getAssets(), DIN_COND_LIGHT));
            fonts_.put(HELVETICA_REGULAR, Typeface.createFromAsset(context.getAssets(), HELVETICA_REGULAR));

        } catch (Throwable ex) {
            // Any failure, including a missing asset, is only logged; callers see it as a null
            // typeface from getFont.
            Log.e("FontInit", "Failed to load fonts", ex);
        } finally {
            // Set in finally so the flag flips even after an exception, which keeps getFont from
            // calling initFonts on every later request.
            fontsInitialized_ = true;
        }
    }

    /**
     * Returns a persistent app id, creating it on first use from Installation.id and storing it,
     * so later calls return the same value.
     */
    public static String getAppId(Context context) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        String appId = storage.getString(Keys.KEY_APP_ID, null);
        if (appId == null) {
            SharedPreferences.Editor editor = storage.edit();
            appId = Installation.id(context);
            editor.putString(Keys.KEY_APP_ID, appId);
            // commit writes synchronously, so the id is on disk before it is returned and a second
            // call cannot create a different one.
            editor.commit();
        }
        return appId;
    }


    /**
     * Reads the comma-separated favorites string; returns null when nothing has been stored,
     * otherwise the split parts, where String.split drops trailing empty entries.
     */
    public static String[] getFavorites(Context context) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        // The key is the literal "DETAILED_KEY", not a Keys constant; addFavorites writes under
        // the same literal, and the two must stay in step.
        String favorites = storage.getString("DETAILED_KEY", null);
        if (favorites == null) {
            return null;
        } else {
            return favorites.split(",");
        }
    }

    /**
     * Replaces the whole favorites string rather than appending, so the caller passes the full
     * comma-separated list.
     */
    public static void addFavorites(Context context, String favorites) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = storage.edit();

        editor.putString("DETAILED_KEY", favorites);
        editor.commit();
    }

    /**
     * Stores the given flag under Keys.KEY_ADDED_WATCH; watchBeenAddedInNewVersion reads it back
     * with false as the default.
     */
    public static void addedWatchInNewVersion(Context context, boolean addedWatch) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = storage.edit();

        editor.putBoolean(Keys.KEY_ADDED_WATCH, addedWatch);
        editor.commit();
    }

    public static boolean watchBeenAddedInNewVersion(Context context) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        return storage.getBoolean(Keys.KEY_ADDED_WATCH, false);
    }

    /**
     * Returns the package versionName prefixed with "a", or null if the package lookup throws.
     */
    public static String getVersion(Context context) {
        String version = null;

        try {
            version = "a" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Returns the stored language code, falling back to the device's first configured language,
     * and in every case stores the result back.
     */
    public static String getLocale(Context context) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        String locale = storage.getString(Keys.KEY_LOCALE, null);

        if (locale == null) {

            // Only the language part of the first configured locale is used, so a region such as
            // in en-GB is dropped and "en" remains.
            locale = context.getResources().getConfiguration().getLocales().get(0).getLanguage();

            // Only "is" and "en" are accepted; any other device language, for example "de", is
            // replaced by "is".
            if (!locale.equalsIgnoreCase("is") && !locale.equalsIgnoreCase("en")) {
                locale = "is";
            }
        }

        // The value is written back on every call, so after the first call the device fallback is
        // fixed in preferences until setLocale changes it.
        SharedPreferences.Editor editor = storage.edit();
        editor.putString(Keys.KEY_LOCALE, locale);
        // apply writes in the background, unlike commit in setLocale; a read right after still
        // sees the new value through the in-memory preferences.
        editor.apply();

        return locale;
    }

    /**
     * Stores the language code as given; nothing here checks it against "is" or "en".
     */
    public static void setLocale(Context context, String locale) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = storage.edit();

        editor.putString(Keys.KEY_LOCALE, locale);
        editor.commit();
    }

    /**
     * Pushes the stored language into both the process default locale and the resources
     * configuration so that later string lookups use it.
     */
    public static void loadLocale(Context context) {
        String langPref = Utils.getLocale(context);
        Locale locale = new Locale(langPref);
        // setDefault is a static method of Locale, so this call sets the process-wide default even
        // though it is written on an instance.
        locale.setDefault(locale);
        // A fresh Configuration is used, so updateConfiguration receives only the locale field set
        // here.
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * Clears the first-run flag; firstTimeOpen returns true until this has been called once.
     */
    public static void setFirstTime(Context context) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = storage.edit();

        editor.putBoolean(Keys.KEY_FIRST_TIME, false);
        editor.commit();

    }

    public static boolean firstTimeOpen(Context context) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        return storage.getBoolean(Keys.KEY_FIRST_TIME, true);
    }

    /**
     * Marks the location prompt as answered; isGPSAnswered returns false until then.
     */
    public static void setGPSAnswered(Context context) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = storage.edit();

        editor.putBoolean(Keys.KEY_GPS_ANSWERED, true);
        editor.apply();
    }

    public static boolean isGPSAnswered(Context context) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        return storage.getBoolean(Keys.KEY_GPS_ANSWERED, false);
    }

    /**
     * Builds the comma-separated favorites string, skipping empty entries, and returns "0" when
     * none are stored or none remain.
     */
    public static String getFavouritesString(Context context) {
        String[] favorites = Utils.getFavorites(context);

        String favourites = "0";

        if (favorites != null) {

            // Copies the split array into a list only so it can be walked by index to tell the
            // last element apart.
            ArrayList<String> favouritesList = new ArrayList<>(Arrays.asList(favorites));
            favourites = "";
            for (int i = 0; i < favouritesList.size(); i++) {
                // Empty entries come from doubled commas; for "a,,b" the split gives a, empty, b,
                // and the loop builds "a," then skips the empty one and appends "b" to give "a,b".
                if (!favouritesList.get(i).equals("")) {

                    // The separator is left off only after the last index; since split drops
                    // trailing empties, that last element is non-empty whenever the array has any
                    // elements.
                    if (i == favouritesList.size() - 1) {
                        favourites += favouritesList.get(i);
                    } else {
                        favourites += favouritesList.get(i) + ",";
                    }
                }
            }
        }

        // Covers both a stored string of only commas, which splits to nothing, and an empty stored
        // string, which splits to one empty entry.
        if (favourites.equals("")) {
            favourites = "0";
        }

        return favourites;
    }

    /**
     * Stores the push registration id; getPushId returns an empty string until one has been saved.
     */
    public static void savePushId(Context context, String id) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = storage.edit();

        editor.putString(Keys.KEY_PUSH_ID, id);
        editor.commit();
    }

    public static String getPushId(Context context) {
        SharedPreferences storage = context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE);
        return storage.getString(Keys.KEY_PUSH_ID, "");
    }

    /**
     * Maps a weather code from 1 to 23 to its map icon; codes 1, 2, 3, 11, 12 and 13 have night
     * variants chosen by isNight(date), and any other code returns 0, which Android treats as no
     * resource.
     */
    public static int getMapsWeatherImageResource(int number, String date) {

        int weather = 0;

        if (number == 1) {
            weather = isNight(date) ? R.drawable.maps_weather_01_night : R.drawable.maps_weather_01;
        } else if (number == 2) {
            weather = isNight(date) ? R.drawable.maps_weather_02_night : R.drawable.maps_weather_02;
        } else if (number == 3) {
            weather = isNight(date) ? R.drawable.maps_weather_03_night : R.drawable.maps_weather_03;
        } else if (number == 4) {
            weather = R.drawable.maps_weather_04;
        } else if (number == 5) {
            weather = R.drawable.maps_weather_05;
        } else if (number == 6) {
            weather = R.drawable.maps_weather_06;
        } else if (number == 7) {
            weather = R.drawable.maps_weather_07;
        } else if (number == 8) {
            weather = R.drawable.maps_weather_08;
        } else if (number == 9) {
            weather = R.drawable.maps_weather_09;
        } else if (number == 10) {
            weather = R.drawable.maps_weather_10;
        } else if (number == 11) {
            weather = isNight(date) ? R.drawable.maps_weather_11_night : R.drawable.maps_weather_11;
        } else if (number == 12) {
            weather = isNight(date) ? R.drawable.maps_weather_12_night : R.drawable.maps_weather_12;
        } else if (number == 13) {
            weather = isNight(date) ? R.drawable.maps_weather_13_night : R.drawable.maps_weather_13;
        } else if (number == 14) {
            weather = R.drawable.maps_weather_14;
        } else if (number == 15) {
            weather = R.drawable.maps_weather_15;
        } else if (number == 16) {
            weather = R.drawable.maps_weather_16;
        } else if (number == 17) {
            weather = R.drawable.maps_weather_17;
        } else if (number == 18) {
            weather = R.drawable.maps_weather_18;
        } else if (number == 19) {
            weather = R.drawable.maps_weather_19;
        } else if (number == 20) {
            weather = R.drawable.maps_weather_20;
        } else if (number == 21) {
            weather = R.drawable.maps_weather_21;
        } else if (number == 22) {
            weather = R.drawable.maps_weather_22;
        } else if (number == 23) {
            weather = R.drawable.maps_weather_23;
        }

        return weather;

    }

    /**
     * Treats the hour as night when it is between 0 and 6 inclusive, taken from the part before
     * the first colon in the third space-separated token of the string.
     */
    public static boolean isNight(String date) {

        boolean night = false;

        try {
            // For a string whose third token is "05:30" the hour parses as 5, which is night; a
            // token "07:00" gives 7, which is not.
            int dayTime = Integer.parseInt(date.split(" ")[2].split(":")[0]);

            if (dayTime <= 6 && dayTime >= 0) {
                night = true;
            }

        } catch (Exception e) {
        }

        // Fewer than three tokens, a null string or a non-numeric hour throws inside the try and
        // leaves the result false.
        return night;
    }

    /**
     * Formats an epoch-milliseconds string as a day, short month and time, in English when the
     * stored language is "en" and in Icelandic otherwise.
     */
    public static String formatAlertDateString(String dateToFormat) {

        // Both formatters are created on each call, since SimpleDateFormat instances are not safe
        // to share between threads.
        SimpleDateFormat englishFormat = new SimpleDateFormat(STRING_DAY_MONTH_HOUR_ENGLISH, Locale.US);
        SimpleDateFormat icelandicFormat = new SimpleDateFormat(STRING_DAY_MONTH_HOUR_ICELANDIC, new Locale("is"));
        String formatted = "";

        try {

            // The input must be a decimal count of milliseconds; a non-numeric string throws
            // NumberFormatException here.
            Date time = new Date(Long.parseLong(dateToFormat));

            // getLocale needs a context, so the application context is fetched statically rather
            // than passed in.
            if (getLocale(VedurApplication.getAppContext()).equals("en")) {
                formatted = englishFormat.format(time);
            } else {
                formatted = icelandicFormat.format(time);
            }

        } catch (Exception e) {
            // Any failure is reported to Crashlytics and the method returns an empty string
            // instead of throwing.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return formatted;
    }

    /**
     * Returns 1 for stored language "en" and 0 for anything else; the polygon helpers use it as
     * the index into the alert's info array.
     */
    public static int getLanguagePos(Context context) {

        int position = 0;

        if (!getLocale(context).equals("en")) {
            position = 0;
        } else {
            position = 1;
        }

        return position;
    }

    /**
     * Resolves an alert color name and a selector constant to a color resource id; an unknown or
     * null name is treated as RED.
     */
    public static int getColorCodeFromAlert(String color, int borderReturn) {


        // RED is the fallback because valueOf throws on any name that is not an exact,
        // case-sensitive ColorEnum constant, so "red" also ends up here.
        ColorEnum colorEnum = ColorEnum.RED;
        try {
            colorEnum = ColorEnum.valueOf(color);
        } catch (Throwable e) {
            Log.d("Error", e.getMessage());
        }

        // Initial values cover any ColorEnum constant that the switch below does not list.
        int mainColor = R.color.red_warning;
        int borderColor = R.color.red_warning_poly_border;
        int transparentColor = R.color.red_warning_poly_transparent;

        switch (colorEnum) {
            case RED:
                mainColor = R.color.red_warning;
                borderColor = R.color.red_warning_poly_border;
                transparentColor = R.color.red_warning_poly_transparent;
                break;
            case YELLOW:
                mainColor = R.color.yellow_warning;
                borderColor = R.color.yellow_warning_poly_border;
                transparentColor = R.color.yellow_warning_poly_transparent;
                break;
            case ORANGE:
                mainColor = R.color.orange_warning;
                borderColor = R.color.orange_warning_poly_border;
                transparentColor = R.color.orange_warning_poly_transparent;
                break;
            case GREEN:
                mainColor = R.color.green_warning;
                borderColor = R.color.green_warning_poly_border;
                transparentColor = R.color.green_warning_poly_transparent;
                break;
            case WHITE:
                mainColor = R.color.white_warning;
                borderColor = R.color.white_warning_poly_border;
                transparentColor = R.color.white_warning_poly_transparent;
                break;
        }

        // The header color is the starting point, so HEADER_RETURN needs no assignment in the
        // switch.
        int returnColor = mainColor;

        // Any other value gets the main color, the same as HEADER_RETURN.
        switch (borderReturn) {
            case HEADER_RETURN:
                //Header Color
                break;
            case BORDER_RETURN:
                returnColor = borderColor;
                break;
            case TRANSPARENT_RETURN:
                returnColor = transparentColor;
                break;
        }

        return returnColor;
    }

    /**
     * Ranks alert colors: RED 5, ORANGE 4, YELLOW 3, WHITE 2 and all other constants, GREEN among
     * them, 1.
     */
    public static int getSeverityFromColor(String color) {

        // An unrecognized name falls back to RED, so it ranks as 5, the highest.
        ColorEnum colorEnum = ColorEnum.RED;
        try {
            colorEnum = ColorEnum.valueOf(color);
        } catch (Throwable e) {
            Log.d("Error", e.getMessage());
        }

        int mSeverity = 5;

        switch (colorEnum) {
            case RED:
                mSeverity = 5;
                break;
            case YELLOW:
                mSeverity = 3;
                break;
            case ORANGE:
                mSeverity = 4;
                break;
            case WHITE:
                mSeverity = 2;
                break;
            default:
                mSeverity = 1;
                break;
        }

        return mSeverity;
    }


    /**
     * Builds the seven filter labels: today, tomorrow, the short day names two to five days ahead,
     * and "all" at index 6.
     */
    public static String[] getAlertTimes(Context context) {
        ArrayList<String> weekDays = new ArrayList<>();


        weekDays.add(context.getResources().getString(R.string.today));
        weekDays.add(context.getResources().getString(R.string.tomorrow));
        // The offsets 2 to 5 continue the sequence after today at 0 and tomorrow at 1, so each
        // label's index equals its day offset.
        weekDays.add(getShortDayName(2, context));
        weekDays.add(getShortDayName(3, context));
        weekDays.add(getShortDayName(4, context));
        weekDays.add(getShortDayName(5, context));
        // This last entry is the one checkDay recognizes by comparing the day index with the array
        // length minus one.
        weekDays.add(context.getResources().getString(R.string.all));

        return weekDays.toArray(new String[weekDays.size()]);

    }

    /**
     * Returns the capitalized short weekday name for the day index days from now, in the first
     * locale of the current configuration.
     */
    public static String getShortDayName(int index, Context context) {

        String shortDayName = "";

        SimpleDateFormat format = new SimpleDateFormat("E", context.getResources().getConfiguration().getLocales().get(0));
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_WEEK rolls over into the following days the same way adding to DATE
        // does, so an index of 2 gives the weekday two days ahead.
        c.add(Calendar.DAY_OF_WEEK, index);

        // StringUtils.capitalize upper-cases only the first character, which matters for locales
        // whose short weekday names are lower case.
        shortDayName = StringUtils.capitalize(format.format(c.getTime()));

        return shortDayName;
    }

    /**
     * Decides whether a timestamp passes the day filter at index day of getAlertTimes; the "all"
     * index always passes.
     */
    public static boolean checkDay(long timeStamp, int day, boolean end, Context context) {

        Calendar today = Calendar.getInstance();
        Calendar cToCheck = Calendar.getInstance();
        cToCheck.setTimeInMillis(timeStamp);

        // The shifted date keeps the current time of day, so the timestamp comparison below is
        // against that exact moment on the target day, not against midnight.
        today.add(Calendar.DATE, day);

        // getAlertTimes is rebuilt here just to read its length, so the "all" index is 6 as long
        // as that list has seven entries.
        if (day == getAlertTimes(context).length - 1) {
            return true;
        }

        // check if warning starts or ends today
        if (startsOrEndsToday(today, cToCheck)) return true;

        // check if warning was active before today but will expire any day after today
        if (startedBeforeTodayAndEndsAfterToday(today, cToCheck, end)) return true;

        // This date match repeats startsOrEndsToday, so it can only be reached when that check has
        // already returned false.
        return today.get(Calendar.YEAR) == cToCheck.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == cToCheck.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == cToCheck.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * True when both calendars fall on the same year, month and day in the default time zone.
     */
    private static boolean startsOrEndsToday(Calendar today, Calendar cToCheck) {
        return today.get(Calendar.YEAR) == cToCheck.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == cToCheck.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == cToCheck.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * With end set, true when the target moment is after the timestamp; without it, true when the
     * timestamp is after the target moment.
     */
    private static boolean startedBeforeTodayAndEndsAfterToday(Calendar today, Calendar cToCheck, boolean end) {
        // Since && binds tighter than ||, this reads as (end and target after timestamp) or (not
        // end and target before timestamp).
        return end && today.getTimeInMillis() > cToCheck.getTimeInMillis() || !end && today.getTimeInMillis() < cToCheck.getTimeInMillis();
    }

    /**
     * True when the timestamp falls on the current calendar date in the default time zone.
     */
    public static boolean startsToday(long timeStampStart) {


        Calendar today = Calendar.getInstance();
        Calendar cToCheck = Calendar.getInstance();
        cToCheck.setTimeInMillis(timeStampStart);

        return today.get(Calendar.YEAR) == cToCheck.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == cToCheck.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == cToCheck.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * True when the current moment lies strictly between two epoch-millisecond strings; a
     * non-numeric string throws NumberFormatException.
     */
    public static boolean isBetween(String dateStart, String dateEnd) {

        Date start = new Date(Long.parseLong(dateStart));
        Date end = new Date(Long.parseLong(dateEnd));

        Calendar calendar = Calendar.getInstance();
        // The Calendar only feeds this console print; the comparison uses the separate Date
        // created below.
        System.out.println("Current time => " + calendar.getTime());

        Date d = new Date();
        // Both bounds are exclusive, so a start exactly equal to now returns false.
        return d.after(start) && d.before(end);
    }

    /**
     * Averages the polygon's points to get a center; this is the mean of the vertices, not the
     * area centroid, so a side with many vertices pulls the point toward it.
     */
    public static LatLng getPolygonCenterPoint(Alert alert) {
        PolygonOptions options = getPolygonFromAlert(alert);
        // The points come from parsing the alert polygon through getPolygonFromAlert, so a parse
        // failure there propagates out of this method.
        List<LatLng> polyPoints = options.getPoints();

        Double sumLatitude = 0.0;
        Double sumLongitude = 0.0;
        int num = polyPoints.size();

        for (LatLng point : polyPoints) {
            sumLatitude = sumLatitude + point.latitude;
            sumLongitude = sumLongitude + point.longitude;
        }

        // For points (64,-22) and (66,-20) the sums are 130 and -42, giving a center of (65,-21).
        return new LatLng((sumLatitude / num), (sumLongitude / num));

    }

    /**
     * The input bitmap is recycled here, so callers must not use bm afterwards, unless it is
     * returned itself (an immutable bitmap already at the new size). Scales are per axis, for
     * example 200x100 to 50x50 gives 0.25 and 0.5. Filtering is off, so pixels are sampled without
     * smoothing.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        if (resizedBitmap != bm) {
            bm.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Parses the polygon text of the info entry for the current language into PolygonOptions, one
     * point per whitespace-separated "lat,lng" pair.
     */
    public static PolygonOptions getPolygonFromAlert(Alert alert) {

        // The info index comes from getLanguagePos, so an alert with a single info entry and
        // language "en" would index out of bounds.
        String polygonString = alert.getAlertResult().getInfo()[Utils.getLanguagePos(VedurApplication.getAppContext())].getArea().getPolygon();

        // For "64.1,-21.9 64.2,-21.8" this gives two tokens and two points; leading whitespace
        // gives an empty first token, and parsing it throws.
        String[] polygonArray = polygonString.split("\\s+");
        Log.d("poligons", polygonString);
        PolygonOptions output = new PolygonOptions();

        for (String a : polygonArray) {

            // Latitude comes first in each pair; a token with no comma throws
            // ArrayIndexOutOfBoundsException when part[1] is read.
            String[] part = a.split(",");
            double lat = Double.parseDouble(part[0]);
            double lng = Double.valueOf(part[1]);

            LatLng point = new LatLng(lat, lng);
            output.add(point);
        }

        return output;
    }

    /**
     * Returns the largest latitude and largest longitude over every point of every alert, taken on
     * each axis separately, so the corner need not be one of the points; an empty list returns
     * null.
     */
    public static LatLng getNorthEastBound(List<Alert> alerts) {
        LatLng northEastCorner = null;

        for (Alert alert : alerts) {
            // Same language-indexed lookup and parsing as getPolygonFromAlert, with the same
            // exceptions on malformed text.
            String polygonString = alert.getAlertResult().getInfo()[Utils.getLanguagePos(VedurApplication.getAppContext())].getArea().getPolygon();

            String[] polygonArray = polygonString.split("\\s+");
            Log.d("poligons", polygonString);

            for (String a : polygonArray) {
                String[] part = a.split(",");
                double lat = Double.parseDouble(part[0]);
                double lng = Double.valueOf(part[1]);

                // The first point seeds the corner; each later point can only raise one axis or
                // both.
                if (northEastCorner == null) {
                    northEastCorner = new LatLng(lat, lng);
                } else {
                    double newLat = northEastCorner.latitude;
                    double newLng = northEastCorner.longitude;

                    // For a corner of (64,-22) and a point of (65,-23) only latitude rises, giving
                    // (65,-22).
                    if (northEastCorner.latitude < lat) {
                        newLat = lat;
                    }

                    if (northEastCorner.longitude < lng) {
                        newLng = lng;
                    }

                    northEastCorner = new LatLng(newLat, newLng);
                }
            }
        }

        return northEastCorner;
    }

    /**
     * Mirror of getNorthEastBound: the smallest latitude and smallest longitude over all points,
     * or null for an empty list.
     */
    public static LatLng getSouthWestBound(List<Alert> alerts) {
        LatLng southWestCorner = null;

        for (Alert alert : alerts) {
            String polygonString = alert.getAlertResult().getInfo()[Utils.getLanguagePos(VedurApplication.getAppContext())].getArea().getPolygon();

            String[] polygonArray = polygonString.split("\\s+");
            Log.d("poligons", polygonString);

            for (String a : polygonArray) {
                String[] part = a.split(",");
                double lat = Double.parseDouble(part[0]);
                double lng = Double.valueOf(part[1]);

                if (southWestCorner == null) {
                    southWestCorner = new LatLng(lat, lng);
                } else {
                    double newLat = southWestCorner.latitude;
                    double newLng = southWestCorner.longitude;

                    // For a corner of (64,-22) and a point of (65,-23) only longitude falls,
                    // giving (64,-23).
                    if (southWestCorner.latitude > lat) {
                        newLat = lat;
                    }

                    if (southWestCorner.longitude > lng) {
                        newLng = lng;
                    }

                    southWestCorner = new LatLng(newLat, newLng);
                }
            }
        }

        return southWestCorner;
    }

    /**
     * Returns the raw polygon text for the current language without parsing it.
     */
    public static String getPolygonString(Alert alert) {
        return alert.getAlertResult().getInfo()[Utils.getLanguagePos(VedurApplication.getAppContext())].getArea().getPolygon();
    }

    /**
     * Offsets the alert's center by a fixed pattern so that markers for offsets 0 to 3 sit at the
     * corners of a square about 5000 m on a side.
     */
    public static LatLng positionWithOffset(Alert alert, int offset) {

        // This first value is kept for any offset outside 0 to 3, which the switch leaves
        // unchanged.
        LatLng position = getPolygonCenterPoint(alert);

        switch (offset) {

            case 0:
                position = getPolygonCenterPoint(alert);
                break;
            case 1:
                // SphericalUtil.computeOffset takes a distance in meters and a heading in degrees
                // clockwise from north, so 90 moves 5000 m east.
                position = SphericalUtil.computeOffset(getPolygonCenterPoint(alert), 5000, 90);
                break;
            case 2:
                // East first, then 180 degrees, which is south, gives the corner diagonal to the
                // center.
                position = SphericalUtil.computeOffset(SphericalUtil.computeOffset(getPolygonCenterPoint(alert), 5000, 90), 5000, 180);
                break;
            case 3:
                // A heading of 180 alone moves 5000 m south.
                position = SphericalUtil.computeOffset(getPolygonCenterPoint(alert), 5000, 180);
                break;

        }


        return position;
    }

    /**
     * Shared across all callers so that showAlert opens at most one dialog at a time.
     */
    private static boolean isDialogOpen = false;

    /**
     * Shows a light-themed dialog with a title, message and one OK button, unless one opened here
     * is already showing.
     */
    public static void showAlert(final Context context, String title, String message) {

        if (!isDialogOpen()) {
            // The ContextThemeWrapper sets the dialog theme regardless of the caller's own theme.
            new AlertDialog
                    .Builder(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light))
                    .setTitle(title)
                    .setMessage(message)
                    .setNeutralButton(context.getResources().getString(R.string.dlg_btn_ok), (dialog, which) -> setDialogOpen(false))
                    .setOnDismissListener(dialogInterface -> setDialogOpen(false))
                    .setOnCancelListener(dialogInterface -> setDialogOpen(false))
                    .show();

            // Set after show; the button, dismiss and cancel listeners each clear it, so the next
            // showAlert can open a dialog.
            Utils.setDialogOpen(true);
        }


    }

    /**
     * True only when a connectivity service exists, reports an active network and that network is
     * connected.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)

                VedurApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = null;

        // A null service leaves activeNetworkInfo null, which makes the result false.
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isDialogOpen() {
        return isDialogOpen;
    }

    /**
     * Also called from the dialog listeners; a caller setting it true by hand blocks every later
     * showAlert until it is cleared.
     */
    public static void setDialogOpen(boolean dialogOpen) {
        isDialogOpen = dialogOpen;
    }

    /**
     * Maps whole values from 0 down to -40 to the kuldi drawables, for example -5 to kuldi05;
     * anything else returns 0, which Android treats as no resource.
     */
    public static int getMapsHeatNumberBlue(int number) {

        int heatNumber = 0;

        if (number == 0) {
            heatNumber = R.drawable.kuldi00;
        } else if (number == -1) {
            heatNumber = R.drawable.kuldi01;
        } else if (number == -2) {
            heatNumber = R.drawable.kuldi02;
        } else if (number == -3) {
            heatNumber = R.drawable.kuldi03;
        } else if (number == -4) {
            heatNumber = R.drawable.kuldi04;
        } else if (number == -5) {
            heatNumber = R.drawable.kuldi05;
        } else if (number == -6) {
            heatNumber = R.drawable.kuldi06;
        } else if (number == -7) {
            heatNumber = R.drawable.kuldi07;
        } else if (number == -8) {
            heatNumber = R.drawable.kuldi08;
        } else if (number == -9) {
            heatNumber = R.drawable.kuldi09;
        } else if (number == -10) {
            heatNumber = R.drawable.kuldi10;
        } else if (number == -11) {
            heatNumber = R.drawable.kuldi11;
        } else if (number == -12) {
            heatNumber = R.drawable.kuldi12;
        } else if (number == -13) {
            heatNumber = R.drawable.kuldi13;
        } else if (number == -14) {
            heatNumber = R.drawable.kuldi14;
        } else if (number == -15) {
            heatNumber = R.drawable.kuldi15;
        } else if (number == -16) {
            heatNumber = R.drawable.kuldi16;
        } else if (number == -17) {
            heatNumber = R.drawable.kuldi17;
        } else if (number == -18) {
            heatNumber = R.drawable.kuldi18;
        } else if (number == -19) {
            heatNumber = R.drawable.kuldi19;
        } else if (number == -20) {
            heatNumber = R.drawable.kuldi20;
        } else if (number == -21) {
            heatNumber = R.drawable.kuldi21;
        } else if (number == -22) {
            heatNumber = R.drawable.kuldi22;
        } else if (number == -23) {
            heatNumber = R.drawable.kuldi23;
        } else if (number == -24) {
            heatNumber = R.drawable.kuldi24;
        } else if (number == -25) {
            heatNumber = R.drawable.kuldi25;
        } else if (number == -26) {
            heatNumber = R.drawable.kuldi26;
        } else if (number == -27) {
            heatNumber = R.drawable.kuldi27;
        } else if (number == -28) {
            heatNumber = R.drawable.kuldi28;
        } else if (number == -29) {
            heatNumber = R.drawable.kuldi29;
        } else if (number == -30) {
            heatNumber = R.drawable.kuldi30;
        } else if (number == -31) {
            heatNumber = R.drawable.kuldi31;
        } else if (number == -32) {
            heatNumber = R.drawable.kuldi32;
        } else if (number == -33) {
            heatNumber = R.drawable.kuldi33;
        } else if (number == -34) {
            heatNumber = R.drawable.kuldi34;
        } else if (number == -35) {
            heatNumber = R.drawable.kuldi35;
        } else if (number == -36) {
            heatNumber = R.drawable.kuldi36;
        } else if (number == -37) {
            heatNumber = R.drawable.kuldi37;
        } else if (number == -38) {
            heatNumber = R.drawable.kuldi38;
        } else if (number == -39) {
            heatNumber = R.drawable.kuldi39;
        } else if (number == -40) {
            heatNumber = R.drawable.kuldi40;
        }

        return heatNumber;
    }

    /**
     * Maps whole values from 1 to 40 to the hiti drawables, for example 12 to hiti12; zero,
     * negatives and values above 40 return 0.
     */
    public static int getMapsHeatNumberRed(int number) {

        int heatNumber = 0;

        if (number == 1) {
            heatNumber = R.drawable.hiti01;
        } else if (number == 2) {
            heatNumber = R.drawable.hiti02;
        } else if (number == 3) {
            heatNumber = R.drawable.hiti03;
        } else if (number == 4) {
            heatNumber = R.drawable.hiti04;
        } else if (number == 5) {
            heatNumber = R.drawable.hiti05;
        } else if (number == 6) {
            heatNumber = R.drawable.hiti06;
        } else if (number == 7) {
            heatNumber = R.drawable.hiti07;
        } else if (number == 8) {
            heatNumber = R.drawable.hiti08;
        } else if (number == 9) {
            heatNumber = R.drawable.hiti09;
        } else if (number == 10) {
            heatNumber = R.drawable.hiti10;
        } else if (number == 11) {
            heatNumber = R.drawable.hiti11;
        } else if (number == 12) {
            heatNumber = R.drawable.hiti12;
        } else if (number == 13) {
            heatNumber = R.drawable.hiti13;
        } else if (number == 14) {
            heatNumber = R.drawable.hiti14;
        } else if (number == 15) {
            heatNumber = R.drawable.hiti15;
        } else if (number == 16) {
            heatNumber = R.drawable.hiti16;
        } else if (number == 17) {
            heatNumber = R.drawable.hiti17;
        } else if (number == 18) {
            heatNumber = R.drawable.hiti18;
        } else if (number == 19) {
            heatNumber = R.drawable.hiti19;
        } else if (number == 20) {
            heatNumber = R.drawable.hiti20;
        } else if (number == 21) {
            heatNumber = R.drawable.hiti21;
        } else if (number == 22) {
            heatNumber = R.drawable.hiti22;
        } else if (number == 23) {
            heatNumber = R.drawable.hiti23;
        } else if (number == 24) {
            heatNumber = R.drawable.hiti24;
        } else if (number == 25) {
            heatNumber = R.drawable.hiti25;
        } else if (number == 26) {
            heatNumber = R.drawable.hiti26;
        } else if (number == 27) {
            heatNumber = R.drawable.hiti27;
        } else if (number == 28) {
            heatNumber = R.drawable.hiti28;
        } else if (number == 29) {
            heatNumber = R.drawable.hiti29;
        } else if (number == 30) {
            heatNumber = R.drawable.hiti30;
        } else if (number == 31) {
            heatNumber = R.drawable.hiti31;
        } else if (number == 32) {
            heatNumber = R.drawable.hiti32;
        } else if (number == 33) {
            heatNumber = R.drawable.hiti33;
        } else if (number == 34) {
            heatNumber = R.drawable.hiti34;
        } else if (number == 35) {
            heatNumber = R.drawable.hiti35;
        } else if (number == 36) {
            heatNumber = R.drawable.hiti36;
        } else if (number == 37) {
            heatNumber = R.drawable.hiti37;
        } else if (number == 38) {
            heatNumber = R.drawable.hiti38;
        } else if (number == 39) {
            heatNumber = R.drawable.hiti39;
        } else if (number == 40) {
            heatNumber = R.drawable.hiti40;
        }

        return heatNumber;

    }


    /**
     * Maps codes 1 to 17 to the maps_arrow drawables; any other code returns 0.
     */
    public static int getMapsWindResource(int number) {

        int resource = 0;

        if (number == 1) {
            resource = R.drawable.maps_arrow_01;
        } else if (number == 2) {
            resource = R.drawable.maps_arrow_02;
        } else if (number == 3) {
            resource = R.drawable.maps_arrow_03;
        } else if (number == 4) {
            resource = R.drawable.maps_arrow_04;
        } else if (number == 5) {
            resource = R.drawable.maps_arrow_05;
        } else if (number == 6) {
            resource = R.drawable.maps_arrow_06;
        } else if (number == 7) {
            resource = R.drawable.maps_arrow_07;
        } else if (number == 8) {
            resource = R.drawable.maps_arrow_08;
        } else if (number == 9) {
            resource = R.drawable.maps_arrow_09;
        } else if (number == 10) {
            resource = R.drawable.maps_arrow_10;
        } else if (number == 11) {
            resource = R.drawable.maps_arrow_11;
        } else if (number == 12) {
            resource = R.drawable.maps_arrow_12;
        } else if (number == 13) {
            resource = R.drawable.maps_arrow_13;
        } else if (number == 14) {
            resource = R.drawable.maps_arrow_14;
        } else if (number == 15) {
            resource = R.drawable.maps_arrow_15;
        } else if (number == 16) {
            resource = R.drawable.maps_arrow_16;
        } else if (number == 17) {
            resource = R.drawable.maps_arrow_17;
        }

        return resource;

    }

    /**
     * Maps whole values from 0 to 60 to the vindur drawables, for example 7 to vindur07; anything
     * else returns 0.
     */
    public static int getMapsWindText(int number) {

        int resource = 0;

        if (number == 0) {
            resource = R.drawable.vindur00;
        } else if (number == 1) {
            resource = R.drawable.vindur01;
        } else if (number == 2) {
            resource = R.drawable.vindur02;
        } else if (number == 3) {
            resource = R.drawable.vindur03;
        } else if (number == 4) {
            resource = R.drawable.vindur04;
        } else if (number == 5) {
            resource = R.drawable.vindur05;
        } else if (number == 6) {
            resource = R.drawable.vindur06;
        } else if (number == 7) {
            resource = R.drawable.vindur07;
        } else if (number == 8) {
            resource = R.drawable.vindur08;
        } else if (number == 9) {
            resource = R.drawable.vindur09;
        } else if (number == 10) {
            resource = R.drawable.vindur10;
        } else if (number == 11) {
            resource = R.drawable.vindur11;
        } else if (number == 12) {
            resource = R.drawable.vindur12;
        } else if (number == 13) {
            resource = R.drawable.vindur13;
        } else if (number == 14) {
            resource = R.drawable.vindur14;
        } else if (number == 15) {
            resource = R.drawable.vindur15;
        } else if (number == 16) {
            resource = R.drawable.vindur16;
        } else if (number == 17) {
            resource = R.drawable.vindur17;
        } else if (number == 18) {
            resource = R.drawable.vindur18;
        } else if (number == 19) {
            resource = R.drawable.vindur19;
        } else if (number == 20) {
            resource = R.drawable.vindur20;
        } else if (number == 21) {
            resource = R.drawable.vindur21;
        } else if (number == 22) {
            resource = R.drawable.vindur22;
        } else if (number == 23) {
            resource = R.drawable.vindur23;
        } else if (number == 24) {
            resource = R.drawable.vindur24;
        } else if (number == 25) {
            resource = R.drawable.vindur25;
        } else if (number == 26) {
            resource = R.drawable.vindur26;
        } else if (number == 27) {
            resource = R.drawable.vindur27;
        } else if (number == 28) {
            resource = R.drawable.vindur28;
        } else if (number == 29) {
            resource = R.drawable.vindur29;
        } else if (number == 30) {
            resource = R.drawable.vindur30;
        } else if (number == 31) {
            resource = R.drawable.vindur31;
        } else if (number == 32) {
            resource = R.drawable.vindur32;
        } else if (number == 33) {
            resource = R.drawable.vindur33;
        } else if (number == 34) {
            resource = R.drawable.vindur34;
        } else if (number == 35) {
            resource = R.drawable.vindur35;
        } else if (number == 36) {
            resource = R.drawable.vindur36;
        } else if (number == 37) {
            resource = R.drawable.vindur37;
        } else if (number == 38) {
            resource = R.drawable.vindur38;
        } else if (number == 39) {
            resource = R.drawable.vindur39;
        } else if (number == 40) {
            resource = R.drawable.vindur40;
        } else if (number == 41) {
            resource = R.drawable.vindur41;
        } else if (number == 42) {
            resource = R.drawable.vindur42;
        } else if (number == 43) {
            resource = R.drawable.vindur43;
        } else if (number == 44) {
            resource = R.drawable.vindur44;
        } else if (number == 45) {
            resource = R.drawable.vindur45;
        } else if (number == 46) {
            resource = R.drawable.vindur46;
        } else if (number == 47) {
            resource = R.drawable.vindur47;
        } else if (number == 48) {
            resource = R.drawable.vindur48;
        } else if (number == 49) {
            resource = R.drawable.vindur49;
        } else if (number == 50) {
            resource = R.drawable.vindur50;
        } else if (number == 51) {
            resource = R.drawable.vindur51;
        } else if (number == 52) {
            resource = R.drawable.vindur52;
        } else if (number == 53) {
            resource = R.drawable.vindur53;
        } else if (number == 54) {
            resource = R.drawable.vindur54;
        } else if (number == 55) {
            resource = R.drawable.vindur55;
        } else if (number == 56) {
            resource = R.drawable.vindur56;
        } else if (number == 57) {
            resource = R.drawable.vindur57;
        } else if (number == 58) {
            resource = R.drawable.vindur58;
        } else if (number == 59) {
            resource = R.drawable.vindur59;
        } else if (number == 60) {
            resource = R.drawable.vindur60;
        }

        return resource;

    }


    /**
     * Code 1 gives 0; every other code gives (windDir - 2) times 22.5 degrees, so 2 gives 0, 6
     * gives 90 and 17 gives 337.5, sixteen steps that cover one full turn.
     */
    public static float getWindAngle(int windDir) {
        // No range check is made: a code of 0 gives -45 and 18 gives 360.
        return windDir == 1 ? 0 : (windDir - 2) * 22.5f;
    }

    /**
     * Code 1 gets its own arrow drawable and every other code shares the single vindur drawable,
     * which matches getWindAngle giving code 1 no rotation.
     */
    public static int getWindResource(int windDir) {
        return windDir == 1 ? R.drawable.maps_arrow_01 : R.drawable.vindur;
    }

    /**
     * The windDir argument is ignored; the same drawable is returned for every code.
     */
    public static int getWindResourceWidget(int windDir) {
        return R.drawable.arrowvindur;
    }
}
