/*
 * Robolectric tests of the home screen: the first-start balance, the daily reset, the no-internet
 * dialog, the home cards and the navigation drawer. start builds MainActivity through its full
 * setup and then runs pending main-looper work, so anything posted during onCreate has finished.
 * Preferences persist across start calls within one test. The reset test relies on this to see
 * what a later start does to values written after an earlier one.
 */
package com.galvivio.earninstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.galvivio.earninstant.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void firstStartShowsBalanceOfZero() {
        MainActivity activity = start();
        assertEquals("0", ((TextView) activity.findViewById(R.id.txt_total_coin)).getText().toString());
        // getCoins alone gives "" for a key that was never written, so the "0" here shows that the
        // first start stores an initial balance.
        assertEquals("0", CoinStore.getCoins(activity));
    }

    @Test
    public void dailyResetClearsTasksOnlyOnANewDay() {
        SharedPreferences prefs = start().getSharedPreferences(AppPrefs.PREFS_NAME, 0);
        // Marks both instant tasks and all nine gifts done in a single commit.
        SharedPreferences.Editor done = prefs.edit().putString(AppPrefs.TASK_ONE_KEY, "done").putString(AppPrefs.TASK_TWO_KEY, "done");
        for (String key : AppPrefs.TASK_KEYS) {
            done.putString(key, "done");
        }
        done.commit();
        // A second start on the same day leaves them all done.
        start();
        assertEquals("done", prefs.getString(AppPrefs.TASK_KEYS[8], ""));

        // An old value in DATE_KEY makes the next start treat the day as new and clear every task
        // key.
        prefs.edit().putString(AppPrefs.DATE_KEY, "01/01/2000").commit();
        start();
        for (String key : AppPrefs.TASK_KEYS) {
            assertEquals("", prefs.getString(key, ""));
        }
        // The "x" default shows that the two instant-task keys were rewritten to the empty string,
        // not removed.
        assertEquals("", prefs.getString(AppPrefs.TASK_ONE_KEY, "x"));
        assertEquals("", prefs.getString(AppPrefs.TASK_TWO_KEY, "x"));
    }

    @Test
    public void noInternetDialogStaysUntilTheNetworkIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is saved first so the test can restore it later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tryAgain = dialog.findViewById(R.id.txt_try_again);
        // While offline, try again leaves the dialog up; once the saved network is back, the same
        // tap dismisses it.
        tryAgain.performClick();
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        tryAgain.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cardsOpenTheirScreens() {
        MainActivity activity = start();
        activity.findViewById(R.id.card_invite_earn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The invite card shares a text that contains the app's store id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.galvivio.earninstant"));
        int[] cards = {R.id.card_instant_earn, R.id.card_watch_earn, R.id.card_get_reward};
        Class<?>[] screens = {InstantEarnActivity.class, WatchEarnActivity.class, GetRewardActivity.class};
        // Each click starts one activity, and getNextStartedActivity removes it from the queue, so
        // each pass of the loop reads the intent from its own card.
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void drawerItemsDoTheirPart() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // A one-element array lets the anonymous listener record the state, because captured
        // locals must be effectively final.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        // The home menu item sets the drawer moving, which the listener sees as STATE_SETTLING.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        NavigationView nav = activity.findViewById(R.id.nav_view);

        // After two ratings the balance is still 10, because the rate reward is paid once; both
        // times the market link for the app opens.
        for (int i = 0; i < 2; i++) {
            nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
            assertEquals("market://details?id=com.galvivio.earninstant", shadowOf(activity).getNextStartedActivity().getDataString());
            assertEquals("10", CoinStore.getCoins(activity));
        }
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        nav.getMenu().performIdentifierAction(R.id.nav_reward, 0);
        assertEquals(GetRewardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_help, 0);
        Intent help = shadowOf(activity).getNextStartedActivity();
        // The help intent is built into a real HelpActivity so the test can check its title.
        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        assertEquals("Help", helpActivity.getSupportActionBar().getTitle());
    }
}
