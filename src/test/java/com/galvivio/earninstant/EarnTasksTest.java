/*
 * Robolectric tests of the two earning screens, each reached from the home screen the way a user
 * would reach it, through open. They check three things: a task pays 10 coins once, a repeat tap
 * shows a toast and pays nothing, and with no network the ad fails and the balance stays put. tap
 * sends a real down and up touch pair to a grid child, label reads a gift's task_name text, and
 * goOffline clears the active network.
 */
package com.galvivio.earninstant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvivio.earninstant.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnTasksTest {
    // Starts the app and opens a screen from its home card, as a user does.
    private static <T extends Activity> T open(int card, Class<T> screen) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(card).performClick();
        // The click only records the intent on the shadow, so the screen is built from that intent
        // and receives whatever extras the home screen put in it.
        T activity = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs the work posted to the main looper, so anything the screen queued during setup has
        // finished before the test looks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void goOffline(Context context) {
        // This makes getActiveNetworkInfo return null, which AppHelper.isNetworkAvailable treats
        // as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void instantEarnRewardsEachTaskOnce() {
        InstantEarnActivity activity = open(R.id.card_instant_earn, InstantEarnActivity.class);
        activity.findViewById(R.id.card_instant_earn_one).performClick();
        ShadowLooper.idleMainLooper();
        // Starting from no stored coins, one paid task yields "10", and only the first task's key
        // is marked.
        assertEquals("10", CoinStore.getCoins(activity));
        assertEquals("done", activity.getSharedPreferences(AppPrefs.PREFS_NAME, 0).getString(AppPrefs.TASK_ONE_KEY, ""));
        assertEquals("", activity.getSharedPreferences(AppPrefs.PREFS_NAME, 0).getString(AppPrefs.TASK_TWO_KEY, ""));

        // A second tap on the same task on the same day must not pay again.
        activity.findViewById(R.id.card_instant_earn_one).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Already Completed today's task...Come Back Tommorow.", ShadowToast.getTextOfLatestToast());
        assertEquals("10", CoinStore.getCoins(activity));

        goOffline(activity);
        activity.findViewById(R.id.card_instant_earn_two).performClick();
        ShadowLooper.idleMainLooper();
        // Offline, the second task's ad fails to load, and the balance stays at 10.
        assertEquals("Fail To Load Ads...", ShadowToast.getTextOfLatestToast());
        assertEquals("10", CoinStore.getCoins(activity));
    }

    private static void tap(RecyclerView grid, int index) {
        View gift = grid.getChildAt(index);
        // getX and getY give the child's position inside the grid, so adding half the width and
        // height hits the child's centre in the grid's own coordinates.
        float x = gift.getX() + gift.getWidth() / 2f;
        float y = gift.getY() + gift.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP 50 ms after the DOWN at the same point reads as a tap rather than a scroll or a
        // long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click and any reward work posted to the main looper run before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static String label(RecyclerView grid, int index) {
        return ((TextView) grid.getChildAt(index).findViewById(R.id.task_name)).getText().toString();
    }

    @Test
    public void watchEarnGiftOpensOnceAfterItsAd() {
        WatchEarnActivity activity = open(R.id.card_watch_earn, WatchEarnActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(9, grid.getAdapter().getItemCount());
        // Child 4 is the fifth gift, labelled "Task 5" until it pays and then "Done".
        assertEquals("Task 5", label(grid, 4));

        tap(grid, 4);
        assertEquals("10", CoinStore.getCoins(activity));
        assertEquals("Done", label(grid, 4));

        tap(grid, 4);
        assertEquals("Task Already Completed Come Back Tommorrow..", ShadowToast.getTextOfLatestToast());

        goOffline(activity);
        tap(grid, 0);
        // Offline, the first gift's ad error shows as a toast, and the gift keeps its label and
        // pays nothing.
        assertEquals("Error in loading Ad.. 2", ShadowToast.getTextOfLatestToast());
        assertEquals("10", CoinStore.getCoins(activity));
        assertEquals("Task 1", label(grid, 0));
    }
}
