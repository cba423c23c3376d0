/*
 * Ad callbacks for GetRewardActivity. A loaded ad goes to the activity's static show-if-loaded
 * helper. A failed load closes the activity's progress dialog and shows the error code in a toast.
 */
package com.galvivio.earninstant;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

final class RewardAdListener extends AdListener {
	private GetRewardActivity activity;

	RewardAdListener(GetRewardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		GetRewardActivity.showInterstitialIfLoaded(activity);
	}

	@Override
	public final void onAdFailedToLoad(int i) {
		super.onAdFailedToLoad(i);
		activity.progressDialog.dismiss();
		Toast.makeText(activity, "Error in loading Ad.. " + i, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
	}

}
