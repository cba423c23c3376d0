/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the activity passed to
 * the constructor is not kept.
 */
package com.galvivio.earninstant;

import android.content.DialogInterface;

final class DialogDismissListener implements android.content.DialogInterface.OnClickListener{
    DialogDismissListener(GetRewardActivity activity) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
