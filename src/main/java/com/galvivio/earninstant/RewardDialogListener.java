/*
 * Dialog button handler that closes both the clicked dialog and GetRewardActivity's progress
 * dialog, so the spinner does not remain behind the dismissed prompt.
 */
package com.galvivio.earninstant;

import android.content.DialogInterface;

final class RewardDialogListener implements android.content.DialogInterface.OnClickListener{
    private GetRewardActivity activity;

    RewardDialogListener(GetRewardActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
       activity.progressDialog.dismiss();
    }
}
