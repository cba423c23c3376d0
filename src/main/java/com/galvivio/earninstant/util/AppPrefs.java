/*
 * Gathers the names used with the app's preferences file, plus a mutable static currentTask string
 * shared by whatever reads it.
 */
package com.galvivio.earninstant.util;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class AppPrefs {
    public static final String PREFS_NAME = "earn_instant";
    public static final String RATE_KEY = "rate";
    public static final String PENDING_KEY = "pending";
    /**
     * When the stored value here is an old day, the next start clears the task keys, as
     * MainActivityTest shows.
     */
    public static final String DATE_KEY = "date";
    public static final String TASK_ONE_KEY = "task_one";
    public static final String TASK_TWO_KEY = "task_two";
    /**
     * There are nine keys, indexed 0 to 8, which CoinStore's setTask1Status to setTask9Status
     * write in order.
     */
    public static final String[] TASK_KEYS = {"task_1", "task_2", "task_3", "task_4", "task_5", "task_6", "task_7", "task_8", "task_9"};

    public static String currentTask = "";

    /**
     * Asks the Wi-Fi service, through the application context, for the current connection's MAC
     * address string.
     */
    public static String getMacId(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }
}
