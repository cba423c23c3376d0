/*
 * Screen that lists nine watch-and-earn tasks in a three-column grid, with the coin balance and a
 * banner ad. onCreate builds one CoinStore entry per task from the saved task statuses. The same
 * list is shared with TaskAdapter and, through package-private fields, with WatchAdListener, which
 * marks an entry complete after its ad closes. Taps reach WatchItemClickListener through
 * RecyclerTouchListener, and that listener reuses this activity's progress dialog and
 * interstitialAd field. onResume re-reads the balance so coins earned elsewhere appear on return.
 */
package com.galvivio.earninstant;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.galvivio.earninstant.util.AppHelper;
import com.galvivio.earninstant.util.AppPrefs;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class WatchEarnActivity extends AppCompatActivity {

    /**
     * Raw list of CoinStore entries, where index i is task i. WatchAdListener changes entries in
     * place, so replacing the list would detach it from the adapter.
     */
    List tasks;
    private RecyclerView recyclerView;
   /**
    * Kept so WatchAdListener can call notifyDataSetChanged after it changes an entry.
    */
   RecyclerView.Adapter adapter;
    /**
     * Spinner shown when a task is tapped and closed by WatchAdListener when the ad loads or
     * fails.
     */
    ProgressDialog progressDialog;
    private AdView adView;
    private TextView coinsText;
    private AppHelper adLoader;
    /**
     * Replaced on every task tap. WatchAdListener shows whichever instance is stored here at load
     * time.
     */
    InterstitialAd interstitialAd;

    // A task counts as done when its preference key holds "done".
    final boolean isTaskDone(int index) {
        // Index i reads AppPrefs.TASK_KEYS[i]. Preferences are fetched again on every call, so the
        // answer reflects the latest stored value.
        if (index == 0) {
            SharedPreferences prefs = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(AppPrefs.TASK_KEYS[0], "").equals("done");
        } else if (index == 1) {
            SharedPreferences prefs = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(AppPrefs.TASK_KEYS[1], "").equals("done");
        } else if (index == 2) {
            SharedPreferences prefs = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(AppPrefs.TASK_KEYS[2], "").equals("done");
        } else if (index == 3) {
            SharedPreferences prefs = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(AppPrefs.TASK_KEYS[3], "").equals("done");
        } else if (index == 4) {
            SharedPreferences prefs = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(AppPrefs.TASK_KEYS[4], "").equals("done");
        } else if (index == 5) {
            SharedPreferences prefs = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(AppPrefs.TASK_KEYS[5], "").equals("done");
        } else if (index == 6) {
            SharedPreferences prefs = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(AppPrefs.TASK_KEYS[6], "").equals("done");
        } else if (index == 7) {
            SharedPreferences prefs = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(AppPrefs.TASK_KEYS[7], "").equals("done");
        } else if (index == 8) {
            SharedPreferences prefs = getSharedPreferences(AppPrefs.PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(AppPrefs.TASK_KEYS[8], "").equals("done");
        }
        // Indices outside 0 to 8 count as not done.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_watch_earn);

        // The list must exist before the loop below fills it and before the adapter is created
        // with it.
        tasks = new ArrayList();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Watch And Earn");

        coinsText = findViewById(R.id.txt_total_coin);
        recyclerView = findViewById(R.id.recyclerView);
        // Three columns turn the nine tasks into a 3 by 3 grid.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new ProgressDialog(WatchEarnActivity.this);
        // The user cannot cancel it, so only the ad callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Requesting Ad...");
        adLoader = new AppHelper(WatchEarnActivity.this);

        adView = findViewById(R.id.adView_watch);
        adLoader.loadAd(adView);

        // An empty stored balance counts as a first run. The screen shows 0, and "0" is saved so
        // later Integer.parseInt calls get a number.
        if (CoinStore.getCoins(this).equals("")) {
            coinsText.setText("0");
            CoinStore.setCoins(this, "0");
        } else {
            coinsText.setText(CoinStore.getCoins(this));
        }

        // Unfinished task i gets label i + 1. For example, i = 0 gives "1", which TaskAdapter
        // shows as "Task 1". Done tasks get "Completed" and the open gift.
        for (int i = 0; i < 9; i++) {

            CoinStore coin = new CoinStore();
            if (isTaskDone(i)) {
                coin.iconRes = R.drawable.ic_open_gift;
                coin.label = "Completed";
            } else {
                coin.iconRes = R.drawable.ic_close_gift;
                coin.label = String.valueOf(i + 1);
            }

            tasks.add(coin);

        }

        adapter = new TaskAdapter(tasks, this);
        recyclerView.setAdapter(adapter);

        // Taps are handled by the touch listener, and the adapter position it reports is used
        // directly as the task index.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(WatchEarnActivity.this, recyclerView, new WatchItemClickListener(WatchEarnActivity.this)));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Same empty-balance handling as onCreate, repeated so the total is current whenever the
        // screen returns to the front.
        if (CoinStore.getCoins(this).equals("")) {
            coinsText.setText("0");
            CoinStore.setCoins(this, "0");
        } else {
            coinsText.setText(CoinStore.getCoins(this));
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the Back button.
        onBackPressed();
        return true;
    }
}
