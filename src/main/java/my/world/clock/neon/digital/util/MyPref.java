/*
 * Stores and reads clock display settings in one private SharedPreferences file named after the
 * app's package, so every getter sees what the matching setter wrote. Each setter and getter pair
 * shares a private key string. The setters write with commit, which blocks until the value is on
 * disk, and the getters fall back to a fixed default when the key has never been set. No call
 * order is required: reading before any write simply yields the defaults. Integer settings cover
 * color, size and date format, while booleans cover the 24-hour flag and the visibility of
 * seconds, date, weekday and glow.
 */
package my.world.clock.neon.digital.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPref {

    /**
     * The key strings are the only link between a setter and its getter; renaming one leaves
     * earlier saved values unreadable under the new key.
     */
    private static String CLOCK_COLOR_PREF = "clock_color_pref";

    private static String CLOCK_SIZE_PREF = "clock_size_pref";

    private static String DATE_FORMAT_PREF = "date_format_pref";
    private static String TIME_FORMAT_PREF = "time_format_pref";

    private static String SHOW_SECONDS_PREF = "show_seconds_pref";

    private static String SHOW_DATE_PREF = "show_date_pref";
    private static String SHOW_DAYOFWEEK_PREF = "show_dayofweek_pref";

    private static String GLOW_PREF = "glow_pref";

    /**
     * Overwrites any earlier color; the int is stored as given, with no range check.
     */
    public static void setClockColorPref(Context context, int clockColor) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        preferences.edit().putInt(CLOCK_COLOR_PREF, clockColor).commit();
    }

    public static int getClockColorPref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Before the first setClockColorPref call this returns 0xffff00ff.
        return preferences.getInt(CLOCK_COLOR_PREF, 0xffff00ff);
    }

    public static void setClockSizePref(Context context, int clockSize) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        preferences.edit().putInt(CLOCK_SIZE_PREF, clockSize).commit();
    }

    public static int getClockSizePref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 60 until setClockSizePref stores another value.
        return preferences.getInt(CLOCK_SIZE_PREF, 60);
    }

    public static void setDateFormatPref(Context context, int dateFormatConfig) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The stored int is an opaque choice code, and nothing here limits which values are valid.
        preferences.edit().putInt(DATE_FORMAT_PREF, dateFormatConfig).commit();
    }

    public static int getDateFormatPref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 0 when no date format has been saved.
        return preferences.getInt(DATE_FORMAT_PREF, 0);
    }

    public static void setTimeFormatPref(Context context, boolean config24hr) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        preferences.edit().putBoolean(TIME_FORMAT_PREF, config24hr).commit();
    }

    /**
     * Returns false until a value is set, so with no saved choice callers see the 24-hour flag
     * off.
     */
    public static boolean getTimeFormatPref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean(TIME_FORMAT_PREF, false);
    }

    public static void setShowSecondsPref(Context context, boolean show) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SHOW_SECONDS_PREF, show).commit();
    }

    /**
     * Seconds, date, weekday and glow all default to true, so these features start enabled until a
     * setter stores false.
     */
    public static boolean getShowSecondsPref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean(SHOW_SECONDS_PREF, true);
    }

    public static void setShowDatePref(Context context, boolean show) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SHOW_DATE_PREF, show).commit();
    }

    public static boolean getShowDatePref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean(SHOW_DATE_PREF, true);
    }

    public static void setShowDayofweekPref(Context context, boolean show) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SHOW_DAYOFWEEK_PREF, show).commit();
    }

    public static boolean getShowDayofweekPref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean(SHOW_DAYOFWEEK_PREF, true);
    }

    public static void setGlowPref(Context context, boolean show) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // As in the other setters, commit runs on the calling thread and waits for the write to
        // finish.
        preferences.edit().putBoolean(GLOW_PREF, show).commit();
    }

    public static boolean getGlowPref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean(GLOW_PREF, true);
    }

}
