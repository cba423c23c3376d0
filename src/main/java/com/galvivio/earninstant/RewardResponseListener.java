/*
 * Handles the JSON reply to GetRewardActivity's reward request. A "success" field of "1" deducts
 * 1000 coins through CoinStore, refreshes the activity's coin text and opens its success dialog.
 * Any other value, a missing field or a network error ends in a generic toast.
 */
package com.galvivio.earninstant;

import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

final class RewardResponseListener implements JSONObjectRequestListener {
    private GetRewardActivity activity;

    RewardResponseListener(GetRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {

        try {
            String s = response.getString("success");

            if (s.equals("1")) {
                // The balance is a decimal string, so a stored "1500" becomes 500 and is saved
                // back as "500" before the text view re-reads it.
                int coins = Integer.parseInt(CoinStore.getCoins(activity)) - 1000;
                CoinStore.setCoins(activity, String.valueOf(coins));
                activity.coinsText.setText(CoinStore.getCoins(activity));
                GetRewardActivity.showRequestSuccessDialog(activity);
            } else {
                Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // A missing "success" field throws JSONException and lands here. The progress dialog
            // is closed before the toast.
            e.printStackTrace();
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onError(ANError anError) {
        // Network and HTTP failures from the networking library arrive here. Closing the progress
        // dialog makes the screen usable again.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show();
    }
}
