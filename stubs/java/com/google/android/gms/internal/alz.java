// Stand-in for the AdMob SDK's internal entry point (an ad service, not rebuilt): alz.a().a(context)
// gives the rewarded video ad.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.reward.b_2;

public final class alz {
    public static alz a() {
        return new alz();
    }

    public b_2 a(Context context) {
        return new b_2(context);
    }
}
