/*
 * Tests the update check against a PlayStoreServer that publishes one version per package, and
 * also tests UpdateCheckTask and Version directly. start records the completed-task count of
 * AsyncTask's pool, launches MainActivity and waits for that count to grow. It then drains the
 * main looper, so the callback's dialog or log entry is in place before the asserts.
 */
package com.melvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galvivio.earninstant.MainActivity;
import com.melvarex.model.UpdateResult;
import com.melvarex.model.Version;
import com.melvarex.source.UpdateError;
import com.melvarex.source.UpdateSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ThreadPoolExecutor;

import standin.PlayStoreServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private PlayStoreServer store;

    @Before
    public void startStore() throws Exception {
        store = new PlayStoreServer();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    // Starts the app and waits for its update check to end.
    private static MainActivity start() throws InterruptedException {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The completed count taken before launch is the baseline; the loop below waits up to
        // about five seconds for it to grow by one.
        long done = tasks.getCompletedTaskCount();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < 100 && tasks.getCompletedTaskCount() == done; i++) {
            Thread.sleep(50);
        }
        // Runs what the finished work posted to the main thread, such as the callback.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void newerVersionOnTheStoreOffersTheUpdate() throws Exception {
        // 1.0 is not newer than the installed version, so no dialog appears.
        store.publish("com.galvivio.earninstant", "1.0");
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // Non-numeric text makes Version throw, and onUpdate logs that as INVALID_VERSION without
        // showing a dialog.
        store.publish("com.galvivio.earninstant", "Varies with device");
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Update check failed: " + UpdateError.INVALID_VERSION, ShadowLog.getLogsForTag("UpdateChecker").get(0).msg);

        store.publish("com.galvivio.earninstant", "1.2.1");
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("1.2.1"));
        // The Update button opens the market link rather than the scraped page, because the
        // default source is GOOGLE_PLAY and the market intent starts without error.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.galvivio.earninstant", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void githubSourceWithEmptyOptionsReportsTheMissingConfig() {
        Context context = RuntimeEnvironment.getApplication();
        // With an empty UpdateResult for GITHUB, the task reports GITHUB_CONFIG_MISSING to the
        // checker, which logs it, and the log can be read right after execute without any wait.
        new UpdateCheckTask(context, true, UpdateSource.GITHUB, new UpdateResult(), null, new UpdateChecker(context)).execute();
        assertEquals("Update check failed: " + UpdateError.GITHUB_CONFIG_MISSING, ShadowLog.getLogsForTag("UpdateChecker").get(0).msg);
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // The expected behaviour: parts compare as numbers, so 10 is above 9; a leading v is
        // ignored; "1" equals "1.0", and "1.0.1" is above "1.0".
        assertTrue(new Version("1.10").compare(new Version("1.9")) > 0);
        assertEquals(0, new Version("v1.0").compare(new Version("1")));
        assertTrue(new Version("1.0").compare(new Version("1.0.1")) < 0);
    }
}
