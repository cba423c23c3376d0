// Stand-in for the AdMob SDK's rewarded video ad (an ad service, not rebuilt): loadAd loads as
// InterstitialAd does; show() plays it to the end: opened, started, completed, rewarded, closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (InterstitialAd.isOnline(context)) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailedToLoad(2); // network error
            }
        });
    }

    /**
     * All five callbacks fire synchronously inside show(), rewarding without any video, where the
     * SDK plays the ad and reports later.
     */
    public void show() {
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
    }
}
