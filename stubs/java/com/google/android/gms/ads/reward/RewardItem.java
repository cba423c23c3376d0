// Stand-in for the AdMob SDK's reward item (an ad service, not rebuilt).
package com.google.android.gms.ads.reward;

public final class RewardItem {
    /**
     * Type and amount are fixed here; the SDK reports the reward set for the ad unit.
     */
    public String getType() {
        return "coins";
    }

    public int getAmount() {
        return 10;
    }
}
