/*
 * Static helpers keep the coin balance and the daily task flags as strings in the app's private
 * preferences file, AppPrefs.PREFS_NAME. Every setter goes through put, so each write lands in
 * that same file and is committed before the setter returns. A read right after a write therefore
 * sees the new value. TASK_ONE_KEY and TASK_TWO_KEY each have their own setter, while the nine
 * numbered setters map onto AppPrefs.TASK_KEYS.
 */
package com.galvivio.earninstant;

import android.content.Context;

import com.galvivio.earninstant.util.AppPrefs;

// The stored coins and task states; an instance is one gift of the Watch & Earn grid.
public final class CoinStore {
    private static final String COINS_KEY = "coins";

    String label;
    int iconRes;

    /**
     * Gives the empty string, not "0", when no balance was ever stored; the balance is text, so
     * any arithmetic on it needs parsing first.
     */
    static String getCoins(Context context) {
        return context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).getString(COINS_KEY, "");
    }

    private static void put(Context context, String key, String value) {
        // commit() writes synchronously, unlike apply(), so the stored value is in place once this
        // returns.
        context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static void setCoins(Context context, String coins) {
        put(context, COINS_KEY, coins);
    }

    static void setTaskOne(Context context, String value) {
        put(context, AppPrefs.TASK_ONE_KEY, value);
    }

    static void setTaskTwo(Context context, String value) {
        put(context, AppPrefs.TASK_TWO_KEY, value);
    }

    /**
     * The numbered setters are offset by one: setTask1Status writes TASK_KEYS[0], that is
     * "task_1", and setTask9Status writes TASK_KEYS[8].
     */
    static void setTask1Status(Context context, String value) {
        put(context, AppPrefs.TASK_KEYS[0], value);
    }

    static void setTask2Status(Context context, String value) {
        put(context, AppPrefs.TASK_KEYS[1], value);
    }

    static void setTask3Status(Context context, String value) {
        put(context, AppPrefs.TASK_KEYS[2], value);
    }

    static void setTask4Status(Context context, String value) {
        put(context, AppPrefs.TASK_KEYS[3], value);
    }

    static void setTask5Status(Context context, String value) {
        put(context, AppPrefs.TASK_KEYS[4], value);
    }

    static void setTask6Status(Context context, String value) {
        put(context, AppPrefs.TASK_KEYS[5], value);
    }

    static void setTask7Status(Context context, String value) {
        put(context, AppPrefs.TASK_KEYS[6], value);
    }

    static void setTask8Status(Context context, String value) {
        put(context, AppPrefs.TASK_KEYS[7], value);
    }

    static void setTask9Status(Context context, String value) {
        put(context, AppPrefs.TASK_KEYS[8], value);
    }
}
