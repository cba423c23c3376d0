// Stand-in for the AdMob SDK's entry point (an ad service, not rebuilt): it gives the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Each call makes a new ad here, unlike the SDK's single shared instance.
        return new RewardedVideoAd(context);
    }
}
