/*
 * Test helper placed in the drawer package so it can reach BaseActivity's protected share provider
 * and createShareIntent. installTarget registers one activity with Robolectric's package manager,
 * with a filter for plain-text ACTION_SEND. pickTarget then fills a share submenu from the
 * provider and invokes the first item, which runs the listener set in BaseActivity and, unless
 * interceptShare returns true, sends the intent to that target.
 */
package com.mivevex.drawer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.view.SubMenu;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Picks a share target from a screen's share action, as the action bar's share menu does. */
public class Shares {

	public static final ComponentName TARGET = new ComponentName("com.example.mail",
			"com.example.mail.Send");

	/**
	 * Installs an app that takes plain text shares. Call it before a screen starts: its share
	 * action reads the targets when it gets its intent.
	 */
	public static void installTarget() throws Exception {
		ShadowPackageManager packageManager = shadowOf(
				RuntimeEnvironment.getApplication().getPackageManager());
		packageManager.addActivityIfNotPresent(TARGET);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("text/plain");
		packageManager.addIntentFilterForActivity(TARGET, filter);
	}

	/**
	 * onCreateOptionsMenu must already have run, or the provider is null and this throws
	 * NullPointerException.
	 */
	public static void pickTarget(BaseActivity activity) {
		SubMenu menu = new MenuBuilder(activity).addSubMenu("share");
		// The submenu gets one item per activity that can take the share intent. With only TARGET
		// installed, item 0 is taken to be it, and the tests check the started component.
		activity.shareActionProvider.onPrepareSubMenu(menu);
		((MenuItemImpl) menu.getItem(0)).invoke();
	}

	public static Object providerOf(BaseActivity activity) {
		return activity.shareActionProvider;
	}

	public static Intent shareIntentOf(BaseActivity activity) {
		return activity.createShareIntent();
	}
}
