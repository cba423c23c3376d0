// Stand-in for the AdMob SDK's ad request (an ad service, not rebuilt); Builder.a() is build().
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
