/*
 * Offers two tasks, each playing a rewarded video ad for 10 coins and refused once its stored
 * status is "done". A card click records which task is running in the shared AppPrefs.currentTask
 * field. It then starts loading the ad behind a progress dialog. onRewardedVideoAdLoaded shows the
 * ad, and onRewarded marks the recorded task done and adds the coins. A load failure clears
 * currentTask. Both statuses are cleared by MainActivity when the stored date changes, which makes
 * the tasks available again.
 */
package com.galvivio.earninstant;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvivio.earninstant.util.AppHelper;
import com.galvivio.earninstant.util.AppPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class InstantEarnActivity extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {
private TextView coinsText;
private CardView oneCard,twoCard;

    /**
     * The SDK's shared rewarded-ad instance; it is fetched in onCreate, where this activity is
     * registered as its listener.
     */
    private RewardedVideoAd rewardedAd;
    private AppHelper helper;
    private AdView adView;

    private ProgressDialog progressDialog;
    private AdRequest adRequest;

    /**
     * The progress dialog shown here is dismissed only by the loaded or failed callback, and it
     * cannot be cancelled in between.
     */
    private void loadRewardedAd() {
        progressDialog.show();
        rewardedAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adRequest);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        Log.i("LLLLLL_RE","Ads is Loaded.");
        // The ad is shown before the dialog is dismissed, so the screen is never left without
        // either of them during the handover.
        rewardedAd.show();
        progressDialog.dismiss();
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int i) {
        Log.i("LLLLLL_RE","Ads is Fail to Load. "+i);
        progressDialog.dismiss();
        // Clearing the field means no task is marked done for this failed attempt.
        AppPrefs.currentTask="";
        Toast.makeText(InstantEarnActivity.this,"Fail To Load Ads...",Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRewarded(RewardItem reward) {
        // The task is marked done only if currentTask names it. The 10 coins are added whatever
        // currentTask holds.
        if (AppPrefs.currentTask.equals("ONE")){
            AppPrefs.currentTask="";
            CoinStore.setTaskOne(this,"done");

        }else if (AppPrefs.currentTask.equals("TWO")){
            AppPrefs.currentTask="";
            CoinStore.setTaskTwo(this,"done");
        }
        // The amount reported by the ad is only logged; the credit is always a fixed 10, so 990
        // coins become 1000, the redeem minimum.
        int coins=Integer.parseInt(CoinStore.getCoins(this))+10;
        CoinStore.setCoins(this,String.valueOf(coins));
        Log.i("LLLLLL_RE","You will rewarded by "+reward.getAmount()+" "+reward.getType());
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        Log.i("LLLLLL_RE","Ads is Opened.");
    }

    @Override
    public final void onRewardedVideoStarted() {
        Log.i("LLLLLL_RE","Ads is Started.");
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        Log.i("LLLLLL_RE","Ads is Closed.");
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        Log.i("LLLLLL_RE","\"Ads is wants to leave.");
    }

    @Override
    public final void onRewardedVideoCompleted() {
        Log.i("LLLLLL_RE","Ads is Completed.");
    }

@Override
public void onClick(View view) {
        switch (view.getId()){
        case R.id.card_instant_earn_one:
        SharedPreferences preferences=getSharedPreferences(AppPrefs.PREFS_NAME,MODE_PRIVATE);
    // Any stored value other than "done", including a missing key, lets the task start.
    if (!preferences.getString(AppPrefs.TASK_ONE_KEY,"").equals("done")) {
        AppPrefs.currentTask="ONE";
        loadRewardedAd();
    } else {
        Toast.makeText(InstantEarnActivity.this, "Already Completed today's task...Come Back Tommorow.", Toast.LENGTH_SHORT).show();
    }
        break;
        case R.id.card_instant_earn_two:

        SharedPreferences preferences2=getSharedPreferences(AppPrefs.PREFS_NAME,MODE_PRIVATE);
    // Same check as task one, read under TASK_TWO_KEY.
    if (!preferences2.getString(AppPrefs.TASK_TWO_KEY,"").equals("done")) {
        AppPrefs.currentTask="TWO";
        loadRewardedAd();
    } else {
        Toast.makeText(InstantEarnActivity.this, "Already Completed today's task...Come Back Tommorow.", Toast.LENGTH_SHORT).show();
    }
        break;

        }
        }

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_earn);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Instant Earn");

        coinsText=findViewById(R.id.txt_total_coin);
        oneCard=findViewById(R.id.card_instant_earn_one);
        oneCard.setOnClickListener(this);
        twoCard=findViewById(R.id.card_instant_earn_two);
        twoCard.setOnClickListener(this);


        helper=new AppHelper(this);
        adView=findViewById(R.id.adView_instant);
        helper.loadAd(adView);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading Video Ad...");
        progressDialog.setCancelable(false);

        adRequest=new AdRequest.Builder().build();

        rewardedAd= MobileAds.getRewardedVideoAdInstance(this);
        // Must be registered before any loadAd call, or the loaded and rewarded callbacks here
        // would not fire.
        rewardedAd.setRewardedVideoAdListener(this);
        }

@Override
public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
        }

@Override
protected void onResume() {
        super.onResume();
        // Seeds an empty count with "0" so that onRewarded's parseInt succeeds.
        if (CoinStore.getCoins(this).equals("")) {
        coinsText.setText("0");
        CoinStore.setCoins(this, "0");
        } else {
        coinsText.setText(CoinStore.getCoins(this));
        }
        }
}
