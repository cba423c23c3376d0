/*
 * Drawer listener whose callbacks are all empty. The activity argument is not stored, so it reacts
 * to no slides, openings, closings or state changes.
 */
package com.galvivio.earninstant;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class MainDrawerListener implements DrawerLayout.DrawerListener {
	MainDrawerListener(MainActivity activity) {

	}

	@Override
	public final void onDrawerSlide(View drawerView, float slideOffset) {

	}

	@Override
	public final void onDrawerOpened(View drawerView) {

	}

	@Override
	public final void onDrawerClosed(View drawerView) {

	}

	@Override
	public final void onDrawerStateChanged(int i) {

	}

}
