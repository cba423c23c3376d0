/*
 * Resolves the launcher activity the way the system does, from the package's launch intent, and
 * builds it under Robolectric. It then prints the toolbar title, the balance text and the caption
 * of each home card.
 */
package com.galvivio.earninstant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start (mvn -q test -Dtest=Launch), not a test: does the launcher's part under Robolectric and
// prints what the home screen shows.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The component's class name is loaded by reflection and narrowed with asSubclass, which
        // throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        AppCompatActivity home = (AppCompatActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println(home.getSupportActionBar().getTitle());
        System.out.println("Balance: " + ((TextView) home.findViewById(R.id.txt_total_coin)).getText());
        for (int card : new int[] {R.id.card_invite_earn, R.id.card_instant_earn, R.id.card_watch_earn, R.id.card_get_reward}) {
            // Each card must be a ViewGroup whose first child is the TextView holding its caption;
            // any other layout fails these casts.
            System.out.println("[" + ((TextView) ((ViewGroup) home.findViewById(card)).getChildAt(0)).getText() + "]");
        }
    }
}
