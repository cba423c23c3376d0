/*
 * Reacts to a tap on a task cell in WatchEarnActivity. A task already marked done only shows a
 * toast. Otherwise the activity's progress dialog is shown, a new interstitial is created and
 * stored on the activity, a load is requested, and a WatchAdListener bound to the tapped index is
 * attached.
 */
package com.galvivio.earninstant;

import android.provider.Settings;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class WatchItemClickListener implements ItemClickListener {
    private WatchEarnActivity activity;

    WatchItemClickListener(WatchEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int taskIndex) {
        if (activity.isTaskDone(taskIndex)) {
            Toast.makeText(activity, "Task Already Completed Come Back Tommorrow..", Toast.LENGTH_SHORT).show();
        } else {
            activity.progressDialog.show();
            // A new interstitial and listener are made for each tap, so the reward on close goes
            // to the index tapped last.
            activity.interstitialAd = new InterstitialAd(activity);
            activity.interstitialAd.setAdUnitId(activity.getResources().getString(R.string.ADMOB_INTERTITAL));
            Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            AdRequest adRequest = new AdRequest.Builder().build();
            activity.interstitialAd.loadAd(adRequest);

            activity.interstitialAd.setAdListener(new WatchAdListener(activity, taskIndex));
        }
    }
}
