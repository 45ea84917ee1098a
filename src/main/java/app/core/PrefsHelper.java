/*
 * Wraps Android SharedPreferences in static helpers. Ordinary values live in the file named by
 * prefsName, and remembered ones live in a second file named by rememberKey. Every method reopens
 * its file from the Context it is given, so no setup call is needed. Writes come in two kinds:
 * commit() blocks until the data is on disk, and apply() queues the disk write.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static final String prefsName = "";
    /**
     * Every method reassigns this before using it, so it only holds the last opened handle and
     * carries no state between calls.
     */
    private static SharedPreferences prefs;
    /**
     * The class's full name followed by "remember", which keeps this file name apart from
     * prefsName.
     */
    public static final String rememberKey = PrefsHelper.class.getName() + "remember";

    public static boolean getBoolean(Context ctx, String key) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);

        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    public static String getString(Context ctx, String key) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);

        // A missing key reads as an empty string.
        return prefs.getString(key, "");
    }

    public static void remove(Context ctx, String key) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        prefs.edit().remove(key).apply();
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit() writes to disk before returning, so the value is saved by the time this method
        // ends.
        editor.commit();
    }

    public static void putString(Context ctx, String key, String value) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // The string concatenation turns a null value into the text "null" instead of removing the
        // key.
        editor.putString(key, "" + value);
        editor.commit();
    }

    public static void putStringAsync(Context ctx, String key, String value) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, "" + value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getString call right after this one already sees the new value.
        editor.apply();
    }

    /**
     * Same as putStringAsync.
     */
    public static void applyString(Context ctx, String key, String value) {
        putStringAsync(ctx, key, value);
    }

    /**
     * Same as putString, which saves synchronously.
     */
    public static void saveString(Context ctx, String key, String value) {
        putString(ctx, key, value);
    }

    /**
     * Remembered values live in their own file under {@link #rememberKey}, so that
     * {@link #clearAll(Context)} at logout keeps them (device id, push token).
     */
    public static String getRememberedString(Context ctx, String key) {
        return ctx.getSharedPreferences(rememberKey, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putRememberedString(Context ctx, String key, String value) {
        ctx.getSharedPreferences(rememberKey, Context.MODE_PRIVATE).edit().putString(key, "" + value).apply();
    }

    public static void clearAll(Context ctx) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

}
