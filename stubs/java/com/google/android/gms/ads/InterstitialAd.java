// Stand-in for the AdMob SDK's interstitial (an ad service, not rebuilt): a load reports on the main
// looper after the call returns, failing with code 2 when there is no connected network; show()
// shows the ad, which the user closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The unit id is ignored here; the SDK needs it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isOnline(context)) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(2); // network error
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is displayed here: onAdClosed fires at once, with no onAdOpened, unlike the SDK's
     * full-screen ad.
     */
    public void show() {
        listener.onAdClosed();
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
