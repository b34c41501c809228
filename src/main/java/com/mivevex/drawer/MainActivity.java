/*
 * Opens and closes the sidebar by switching animation_layout_sidebar between VISIBLE and GONE, so
 * that view's visibility is the only record of whether the drawer is open.
 */
package com.mivevex.drawer;

import android.view.View;

import com.mivevex.valentinescanner.R;

/**
 * Screen with a drawer: the sidebar of layout drawer, shown over the content while open.
 */
public class MainActivity extends BaseActivity {

	public boolean isDrawerOpen() {
		return findViewById(R.id.animation_layout_sidebar).getVisibility() == View.VISIBLE;
	}

	public void toggleDrawer() {
		findViewById(R.id.animation_layout_sidebar).setVisibility(
				isDrawerOpen() ? View.GONE : View.VISIBLE);
	}
}
