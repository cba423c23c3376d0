/*
 * Interstitial callbacks for one watch-and-earn task, created with the index of the tapped cell. A
 * load shows the ad and removes the waiting dialog. A failure removes the dialog and toasts the
 * error code. Closing the ad completes the task: the status goes to CoinStore, the balance rises,
 * and the matching in-memory entry switches to the open-gift look before the adapter redraws.
 */
package com.galvivio.earninstant;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

final class WatchAdListener extends AdListener {
    private WatchEarnActivity activity;
    private int taskIndex;

    WatchAdListener(WatchEarnActivity activity, int taskIndex) {
        super();
        this.activity = activity;
        this.taskIndex = taskIndex;
    }

    @Override
    public final void onAdLoaded() {
        if (activity.interstitialAd.isLoaded()) {
            activity.progressDialog.dismiss();
            activity.interstitialAd.show();
        }
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Error in loading Ad.. " + i, Toast.LENGTH_SHORT).show();
    }

    // Marks the task as done and rewards 10 coins.
    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Indices 0 to 8 match the nine cells that WatchEarnActivity builds, and each has its own
        // status setter.
        if (taskIndex == 0) {
            CoinStore.setTask1Status(activity, "done");
        } else if (taskIndex == 1) {
            CoinStore.setTask2Status(activity, "done");

        } else if (taskIndex == 2) {
            CoinStore.setTask3Status(activity, "done");

        } else if (taskIndex == 3) {
            CoinStore.setTask4Status(activity, "done");


        } else if (taskIndex == 4) {
            CoinStore.setTask5Status(activity, "done");


        } else if (taskIndex == 5) {
            CoinStore.setTask6Status(activity, "done");

        } else if (taskIndex == 6) {
            CoinStore.setTask7Status(activity, "done");

        } else if (taskIndex == 7) {
            CoinStore.setTask8Status(activity, "done");

        } else if (taskIndex == 8) {
            CoinStore.setTask9Status(activity, "done");

        }
        // The balance is a decimal string, so "30" becomes "40" when it is saved.
        int coins = Integer.parseInt(CoinStore.getCoins(activity)) + 10;
        CoinStore.setCoins(activity, String.valueOf(coins));


        ((CoinStore) activity.tasks.get(taskIndex)).iconRes = R.drawable.ic_open_gift;
        ((CoinStore) activity.tasks.get(taskIndex)).label = "Completed";
        // The entry changed above is the same object the adapter holds, so a full refresh redraws
        // that cell as "Done" with the open gift.
        activity.adapter.notifyDataSetChanged();
    }
}
