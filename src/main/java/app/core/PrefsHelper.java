package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static final String prefsName = "";
    private static SharedPreferences prefs;
    public static final String rememberKey = PrefsHelper.class.getName() + "remember";

    public static boolean getBoolean2(Context ctx, String key) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);

        return prefs.getBoolean(key, false);
    }

    public static String getString2(Context ctx, String key) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);

        return prefs.getString(key, "");
    }

    public static void remove2(Context ctx, String key) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        prefs.edit().remove(key).apply();
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putString(Context ctx, String key, String value) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, "" + value);
        editor.commit();
    }

    public static void putStringAsync(Context ctx, String key, String value) {
        prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, "" + value);
        editor.apply();
    }

}
