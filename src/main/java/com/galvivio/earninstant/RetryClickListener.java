/*
 * Handles the try-again tap of MainActivity's no-internet dialog, closing the dialog only when a
 * network is connected and otherwise leaving it up.
 */
package com.galvivio.earninstant;

import android.view.View;

import com.galvivio.earninstant.util.AppHelper;

final class RetryClickListener implements View.OnClickListener {
    private MainActivity activity;

    RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (AppHelper.isNetworkAvailable(activity)) {
            activity.noInternetDialog.dismiss();
        }
    }
}
