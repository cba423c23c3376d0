/*
 * Home screen. On creation it shows a full-screen no-internet dialog when offline and resets all
 * daily task statuses when the stored date differs from today. It also starts a Play Store update
 * check and wires the navigation drawer and four cards. Each card click first starts loading an
 * interstitial whose listener, MainAdListener, is given this activity. The click then opens the
 * share sheet or the instant-earn, watch-earn or reward screen. The coin total is read from
 * CoinStore on creation and on every resume, and "0" is stored when it is empty.
 */
package com.galvivio.earninstant;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galvivio.earninstant.util.AppHelper;
import com.galvivio.earninstant.util.AppPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melvarex.UpdateChecker;
import com.melvarex.source.UpdateSource;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Package-private and set in onCreate; the home button opens this drawer.
     */
    DrawerLayout drawerLayout;

    private CardView inviteCard,instantEarnCard, watchEarnCard,rewardCard;

    private AppHelper helper;

    private AdView mainAdView;
    /**
     * Stays null unless the device was offline when the activity was created.
     */
    Dialog noInternetDialog = null;

    private TextView coinsText;

    /**
     * Each call builds a new ad and replaces the previous one in interstitialAd. The listener is
     * set after loadAd and receives this activity.
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERTITAL));
        AdRequest adRequest= new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new MainAdListener(this));
    }

    /**
     * Null until the first card click calls loadInterstitialAd.
     */
    InterstitialAd interstitialAd;

    // Shows the interstitial only once it has finished loading.
    static void showInterstitialIfLoaded(MainActivity activity) {
        // Showing only after loading completes; isLoaded is false while the request is still
        // running.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

@Override
public void onClick(View view) {
        switch (view.getId()){
        case R.id.card_invite_earn:
        // Loading starts before the next screen opens, so the ad can arrive while the user is
        // elsewhere.
        loadInterstitialAd();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Earn instant cash By Downloading This Amazing App. - https://play.google.com/store/apps/details?id=com.galvivio.earninstant Earn Free Paytm cash Daily");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
        break;
        case R.id.card_instant_earn:
        loadInterstitialAd();
        startActivity(new Intent(MainActivity.this, InstantEarnActivity.class));
        break;
        case R.id.card_watch_earn:
        loadInterstitialAd();
        startActivity(new Intent(MainActivity.this, WatchEarnActivity.class));
        break;
        case R.id.card_get_reward:
        loadInterstitialAd();
        startActivity(new Intent(MainActivity.this, GetRewardActivity.class));
        break;
        }
        }

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        // The up arrow is replaced by a menu icon, and onOptionsItemSelected turns the home press
        // into opening the drawer instead of navigating up.
        actionbar.setHomeAsUpIndicator(R.drawable.ic_menu);

        if (!AppHelper.isNetworkAvailable(this)) {
            noInternetDialog = new Dialog(this);
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noInternetDialog.setCancelable(true);
            noInternetDialog.setContentView(R.layout.dialog_no_internet);
            noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            noInternetDialog.show();
            // The size is set after show(), and MATCH_PARENT on both axes makes the dialog cover
            // the whole screen.
            noInternetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView button = noInternetDialog.findViewById(R.id.txt_try_again);
            button.setOnClickListener(new RetryClickListener(this));
        }

        helper = new AppHelper(this);

        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        // Day-month-year in the device time zone; because only this string is compared, any change
        // of calendar day, forward or back, triggers the reset below.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c);

        String sharedDate = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE).getString(AppPrefs.DATE_KEY, "");
        if (!sharedDate.equals(formattedDate)) {
            SharedPreferences.Editor editor = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE).edit();
            editor.putString(AppPrefs.DATE_KEY, formattedDate);
            // commit writes synchronously, so the new date is saved before the task statuses are
            // cleared.
            editor.commit();
            // Clears the nine numbered task statuses and the two instant-earn statuses, so each
            // can be done again on the new day.
            CoinStore.setTask1Status(this, "");
            CoinStore.setTask2Status(this, "");
            CoinStore.setTask3Status(this, "");
            CoinStore.setTask4Status(this, "");
            CoinStore.setTask5Status(this, "");
            CoinStore.setTask6Status(this, "");
            CoinStore.setTask7Status(this, "");
            CoinStore.setTask8Status(this, "");
            CoinStore.setTask9Status(this, "");
            CoinStore.setTaskOne(this, "");
            CoinStore.setTaskTwo(this, "");
        }

        UpdateChecker updateChecker = new UpdateChecker(this);
        updateChecker.source(UpdateSource.GOOGLE_PLAY)
                .check();

        drawerLayout = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps each menu icon in its own colours instead of the view's tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new DrawerNavigationListener(this));

        drawerLayout.addDrawerListener(new MainDrawerListener(this));

        coinsText = findViewById(R.id.txt_total_coin);

        inviteCard = findViewById(R.id.card_invite_earn);
        inviteCard.setOnClickListener(this);

        instantEarnCard = findViewById(R.id.card_instant_earn);
        instantEarnCard.setOnClickListener(this);

        watchEarnCard = findViewById(R.id.card_watch_earn);
        watchEarnCard.setOnClickListener(this);

        rewardCard = findViewById(R.id.card_get_reward);
        rewardCard.setOnClickListener(this);

        // Seeds an empty count with "0", so the screens that parse the count always find a number.
        if (CoinStore.getCoins(this).equals("")) {
            coinsText.setText("0");
            CoinStore.setCoins(this, "0");
        } else {
            coinsText.setText(CoinStore.getCoins(this));
        }

        mainAdView = findViewById(R.id.adView_main);
        helper.loadAd(mainAdView);

        }

@Override
public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
        // Opens the drawer from the start edge, which is the left in left-to-right layouts.
        drawerLayout.openDrawer(Gravity.START);
        return true;
default:
        return super.onOptionsItemSelected(item);
    }
}

@Override
protected void onResume() {
        super.onResume();
        if (CoinStore.getCoins(this).equals("")) {
        coinsText.setText("0");
        CoinStore.setCoins(this, "0");
        } else {
        coinsText.setText(CoinStore.getCoins(this));
        }
        }
}
