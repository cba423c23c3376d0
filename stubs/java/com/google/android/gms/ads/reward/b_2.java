// Stand-in for the AdMob SDK's rewarded video ad (an ad service, not rebuilt): a(String, AdRequest)
// loads as InterstitialAd does; a() shows it, watched to the end: opened, started, completed, reward, closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class b_2 {
    private final Context context;
    private c listener;

    public b_2(Context context) {
        this.context = context;
    }

    public void a(c listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (InterstitialAd.isOnline(context)) {
                listener.a();
            } else {
                listener.a(2); // network error
            }
        });
    }

    public void a() {
        listener.b();
        listener.c();
        listener.f();
        listener.a(new a_2());
        listener.d();
    }
}
