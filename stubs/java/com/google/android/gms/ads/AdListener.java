// Stand-in for the AdMob SDK's ad listener (an ad service, not rebuilt): a() loaded, b() closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
