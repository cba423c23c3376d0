/*
 * Gesture callbacks fed by the GestureDetector that RecyclerTouchListener creates. The single-tap
 * answer decides whether that listener treats a touch as an item click. The long-press handler
 * looks up the child and adapter position under the finger.
 */
package com.galvivio.earninstant;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    private RecyclerView recyclerView;
    private ItemClickListener listener;

    GestureTapListener(RecyclerTouchListener touchListener, RecyclerView recyclerView, final ItemClickListener listener) {
        super();
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    /**
     * Returning true makes GestureDetector.onTouchEvent report the finger-up of a tap as consumed,
     * which is the signal RecyclerTouchListener waits for before firing a click.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null && listener != null) {
            recyclerView.getChildAdapterPosition(child);
        }
    }
}
