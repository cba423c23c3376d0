/*
 * Click handler attached to each task label. Its onClick is empty, and the adapter argument is not
 * kept.
 */
package com.galvivio.earninstant;

import android.view.View;

final class TaskClickListener implements View.OnClickListener {
    TaskClickListener(TaskAdapter adapter) {
    }

    @Override
    public final void onClick(View view) {

    }
}
