/*
 * Handles taps on the navigation drawer's menu. It closes the drawer first and then branches on
 * the item id. Rate records a one-time flag in the app's private preferences, credits 10 coins
 * through CoinStore, and opens the app's store page. Share, reward and help each ask the owning
 * MainActivity to load an interstitial before starting their own intent.
 */
package com.galvivio.earninstant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.galvivio.earninstant.util.AppPrefs;

final class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
	private MainActivity activity;

	DrawerNavigationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {

		activity.drawerLayout.closeDrawers();

		switch (item.getItemId()) {
			case R.id.nav_rate:
				final Uri marketUri;
				SharedPreferences prefs = activity.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);

				/*give +10 coins if rate*/
				if (prefs.getString(AppPrefs.RATE_KEY, "").equals("")) {
					// The bonus is paid only while the rate key is empty. "done" is committed
					// synchronously before the coins are credited, so later taps skip this block
					// for as long as that preference survives.
					SharedPreferences.Editor editor = activity.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
					editor.putString(AppPrefs.RATE_KEY, "done");
					editor.commit();

					// Coins are stored as a decimal string: "40" parses to 40, becomes 50, and is
					// written back as "50". A non-numeric stored value would throw
					// NumberFormatException here.
					int coins = Integer.parseInt(CoinStore.getCoins(activity)) + 10;
					CoinStore.setCoins(activity, String.valueOf(coins));
				}

				marketUri = Uri.parse("market://details?id=" + activity.getPackageName());

				Intent rateIntent = new Intent(Intent.ACTION_VIEW, marketUri);
				rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

				// The market: scheme needs an installed store app. If no activity handles it, the
				// same package page is opened over http instead.
				try {
					activity.startActivity(rateIntent);
				} catch (ActivityNotFoundException e) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
				}
				break;
			case R.id.nav_share:
				activity.loadInterstitialAd();
				Intent i = new Intent();
				i.setAction(Intent.ACTION_SEND);
				i.putExtra(Intent.EXTRA_TEXT, "Earn instant cash By Downloading This Amazing App. - https://play.google.com/store/apps/details?id=com.galvivio.earninstant Earn Free Paytm cash Daily");
				i.setType("text/plain");
				activity.startActivity(i);

				break;
			case R.id.nav_reward:
				activity.loadInterstitialAd();
				Intent intent = new Intent(activity, GetRewardActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.nav_help:
				activity.loadInterstitialAd();
				Intent help = new Intent(activity, HelpActivity.class);
				activity.startActivity(help);

				break;


		}

		// Returning true marks the selection as handled for every id, including ids that no case
		// matches.
		return true;

	}
}
