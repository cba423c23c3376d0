/*
 * Lets the user redeem coins: it checks for a ten-digit mobile number entered twice and a locally
 * stored coin count of at least 1000. It then posts the number, the current date-time and the
 * stored device id with the coin count to a fixed endpoint, and hands the JSON reply to
 * RewardResponseListener. While the request runs, a progress dialog that cannot be cancelled is
 * shown, and an interstitial is loaded with RewardAdListener. showInterstitialIfLoaded dismisses
 * that dialog before showing the ad. A stored pending flag of "1" shows a pending panel and stops
 * the redeem button from taking clicks.
 */
package com.galvivio.earninstant;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.galvivio.earninstant.util.AppHelper;
import com.galvivio.earninstant.util.AppPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.Date;

public class GetRewardActivity extends AppCompatActivity implements View.OnClickListener {
private AppHelper helper;
private TextView redeemButton;
private LinearLayout pendingLayout;
    /**
     * Package-private, like interstitialAd, so the static helpers here can reach it through the
     * activity passed to them.
     */
    ProgressDialog progressDialog;
private AdView adView;
    InterstitialAd interstitialAd;

private EditText mobileInput,confirmMobileInput;
    TextView coinsText;

/**
 * Removes every occurrence of a fixed substring from the literal, Base64-decodes what remains and
 * reads the bytes as UTF-8. Returns null if the UTF-8 charset is reported as unsupported.
 */
private static String getEndpointUrl() {
        String ret = null;
        try {
        byte[] udata = Base64.decode("aHR0cDovL2hheHJpbmZvdGVjaC5jb20vUEhQL2VhcmEan4vd2ViX3NlcnZpY2VzL3NlcnZpY2UucGhwP29wPXNpZ251cF91c2Vy".replace("Ean", ""), Base64.DEFAULT);
        ret = new String(udata, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        }
        return ret;
        }

/**
 * The dialog cannot be cancelled with the back key or an outside tap, so it closes only through
 * its buttons; both button listeners receive the activity.
 */
static void showRequestSuccessDialog(GetRewardActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle("Requested Successfully");
        builder.setMessage("Redeem Request Submitted Succesfully it take saveral time to complete...");
        builder.setPositiveButton("Ok", new RewardDialogListener(activity)).setNegativeButton("", new DialogDismissListener(activity));
        builder.create().show();
        }

// Shows the interstitial only once it has finished loading.
static void showInterstitialIfLoaded(GetRewardActivity activity) {
        // interstitialAd is created only by a redeem click that passes the coin check, so before
        // such a click this field is still null.
        if (activity.interstitialAd.isLoaded()) {
        activity.progressDialog.dismiss();
        activity.interstitialAd.show();
        }
        }

@Override
public void onClick(View view) {
        switch (view.getId()){
        case R.id.txt_redeem:
        // Counts the raw characters, so spaces or a leading + take up places among the ten.
        if (mobileInput.getText().length()==10){
        // Compares the two entries as phone numbers through PhoneNumberUtils rather than as exact
        // strings.
        if (PhoneNumberUtils.compare(mobileInput.getText().toString(),confirmMobileInput.getText().toString())){
        // parseInt needs the stored count to be numeric; onResume replaces an empty count with "0"
        // before any click can reach here.
        if (Integer.parseInt(CoinStore.getCoins(this))>=1000){
        if (Integer.parseInt(CoinStore.getCoins(this))>=1000){
        progressDialog.show();
        // Uses the device locale's default date and time style, so the text sent varies with the
        // device settings.
        String currentTime= DateFormat.getDateTimeInstance().format(new Date());
        AndroidNetworking.post(getEndpointUrl())
        .addBodyParameter("mobile_number", mobileInput.getText().toString())
        .addBodyParameter("date_time", currentTime)
        .addBodyParameter("mac_id", AppPrefs.getMacId(GetRewardActivity.this)+" " +CoinStore.getCoins(GetRewardActivity.this))
        .setPriority(Priority.HIGH)
        .build()
        .getAsJSONObject(new RewardResponseListener(GetRewardActivity.this));
        }
        // A new interstitial is created on every click that passes the coin check and replaces any
        // earlier one held in the field.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERTITAL));
        AdRequest adRequest= new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new RewardAdListener(this));

        }else {
        Toast.makeText(this,"Requier Minimum 1000 Coins...",Toast.LENGTH_SHORT).show();
        }
        }else {
        Toast.makeText(this,"Enter Valid Mobile Number",Toast.LENGTH_SHORT).show();
        }
        }else {
        Toast.makeText(this,"Enter Valid Mobile Number",Toast.LENGTH_SHORT).show();
        }
        break;
        }
        }

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_reward);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Get Rewards");

        mobileInput=findViewById(R.id.edt_enter_mobile);
        confirmMobileInput=findViewById(R.id.edt_re_enter_mobile);

        coinsText=findViewById(R.id.txt_total_coin);
        redeemButton=findViewById(R.id.txt_redeem);
        redeemButton.setOnClickListener(this);

        pendingLayout=findViewById(R.id.linear_pending);

        progressDialog=new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Requesting For Reward...");

        helper=new AppHelper(this);
        adView=findViewById(R.id.adView_getreward);
        helper.loadAd(adView);

        SharedPreferences preferences=getSharedPreferences(AppPrefs.PREFS_NAME,MODE_PRIVATE);

        if (preferences.getString(AppPrefs.PENDING_KEY,"").equals("1")){
        pendingLayout.setVisibility(View.VISIBLE);
        // Must run after setOnClickListener, because setting a click listener makes the view
        // clickable again.
        redeemButton.setClickable(false);
        }
        }

@Override
public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
        }

@Override
protected void onResume() {
        super.onResume();
        // Seeds an empty count with "0" so that later parseInt calls on the count succeed.
        if (CoinStore.getCoins(this).equals("")) {
        coinsText.setText("0");
        CoinStore.setCoins(this, "0");
        } else {
        coinsText.setText(CoinStore.getCoins(this));
        }
        }
}
