/*
 * Turns touches on a RecyclerView into item clicks. Every intercepted event goes to a
 * GestureDetector wired to GestureTapListener. When the detector reports a tap, the adapter
 * position of the child under the touch is passed to the ItemClickListener.
 */
package com.galvivio.earninstant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private ItemClickListener listener;

    public RecyclerTouchListener(Context context, RecyclerView recycleView, final ItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureTapListener(this,recycleView, listener));
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean arg0) {

    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {

        View child = view.findChildViewUnder(event.getX(), event.getY());

        // The child lookup runs first, and && short-circuits, so events over empty space never
        // reach the detector.
        if (child != null && listener != null && gestureDetector.onTouchEvent(event)) {
            listener.onItemClick(view.getChildAdapterPosition(child));
        }
        // This always returns false, so the RecyclerView keeps scrolling and its children still
        // get their touches; onTouchEvent is never routed here.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView view, MotionEvent event) {

    }
}
