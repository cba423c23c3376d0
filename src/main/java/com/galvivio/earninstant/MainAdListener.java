/*
 * Ad callback for MainActivity. Once an ad finishes loading, it hands the activity to its static
 * show-if-loaded helper.
 */
package com.galvivio.earninstant;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {
	private MainActivity activity;

	MainAdListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		MainActivity.showInterstitialIfLoaded(activity);
	}

}
