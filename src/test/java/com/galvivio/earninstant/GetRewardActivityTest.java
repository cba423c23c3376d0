/*
 * Robolectric tests of redeeming coins. A RedeemServer is started before each test and stopped
 * after it, and redeem drives the Get Reward screen from the home card with a preset balance and
 * two typed numbers. The success test expects the number to reach the server as mobile_number and
 * 1000 coins to be taken. The refusal test covers mismatched numbers, a short number, a balance
 * under 1000 and a failed request, and each case leaves the balance unchanged. The reply arrives
 * later through the main looper, so waitFor polls rather than asserting at once.
 */
package com.galvivio.earninstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.RedeemServer;

@RunWith(RobolectricTestRunner.class)
public class GetRewardActivityTest {
    private RedeemServer server;
    private GetRewardActivity activity;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test keeps recorded requests from carrying over between tests.
        server = new RedeemServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // With these coins, opens Get Reward from home, types the number twice and clicks Redeem.
    private void redeem(String coins, String number, String again) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The balance is written before the card is clicked so that the new screen reads it during
        // setup; the assertion below checks that the screen shows exactly that text.
        CoinStore.setCoins(main, coins);
        main.findViewById(R.id.card_get_reward).performClick();
        activity = Robolectric.buildActivity(GetRewardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(coins, ((TextView) activity.findViewById(R.id.txt_total_coin)).getText().toString());
        ((EditText) activity.findViewById(R.id.edt_enter_mobile)).setText(number);
        ((EditText) activity.findViewById(R.id.edt_re_enter_mobile)).setText(again);
        activity.findViewById(R.id.txt_redeem).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier answered) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about five seconds), running main-looper tasks each
        // time so that a reply posted from another thread gets delivered; on timeout it returns
        // quietly and the following assertions fail.
        for (int i = 0; i < 100 && !answered.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void redeemSendsTheNumberAndTakes1000Coins() throws Exception {
        redeem("1200", "9876543210", "9876543210");
        // 1200 minus 1000 leaves "200", and the wait ends as soon as the stored balance shows that
        // value.
        waitFor(() -> "200".equals(CoinStore.getCoins(activity)));
        assertEquals("9876543210", server.requests.get(0).get("mobile_number"));
        assertEquals("200", ((TextView) activity.findViewById(R.id.txt_total_coin)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Requested Successfully", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void redeemRefusedByTheScreenOrTheServerKeepsTheCoins() throws Exception {
        // The two fields hold different numbers.
        redeem("1200", "9876543210", "9876543211");
        assertEquals("Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        // Five digits draw the same toast.
        redeem("1200", "98765", "98765");
        assertEquals("Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        // 999 is one coin short of the 1000 minimum.
        redeem("999", "9876543210", "9876543210");
        assertEquals("Requier Minimum 1000 Coins...", ShadowToast.getTextOfLatestToast());

        // This number gets past the screen's checks, since the toast differs from the ones above,
        // yet the server records no request and the balance stays at 1200.
        redeem("1200", "98765-4321", "98765-4321");
        waitFor(() -> "Something went wrong...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Something went wrong...", ShadowToast.getTextOfLatestToast());
        assertEquals("1200", CoinStore.getCoins(activity));
        assertTrue(server.requests.isEmpty());
    }
}
