/*
 * Holds ad loading and a connectivity check. isNetworkAvailable reports true only when the system
 * has an active network that is connected; a null active network counts as offline, which is how
 * the tests simulate losing the connection. loadAd sends a default AdRequest to the given banner.
 */
package com.galvivio.earninstant.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AppHelper {
    public AppHelper(Context context) {

    }

    public final void loadAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
