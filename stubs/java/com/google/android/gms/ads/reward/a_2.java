// Stand-in for the AdMob SDK's reward item (an ad service, not rebuilt): a() its type, b() its amount.
package com.google.android.gms.ads.reward;

public final class a_2 {
    public String a() {
        return "coins";
    }

    public int b() {
        return 10;
    }
}
