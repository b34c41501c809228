/*
 * Gives every screen an action-bar share action. onCreateOptionsMenu inflates the menu, keeps its
 * ShareActionProvider, hands it the intent from createShareIntent and routes each picked target
 * through interceptShare. Subclasses change what is shared by overriding createShareIntent, and
 * can block a share by overriding interceptShare.
 */
package com.mivevex.drawer;

import android.content.Intent;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.mivevex.valentinescanner.R;

/**
 * Base of every screen: the share action in the action bar. Subclasses give the intent to share
 * and may hold a picked share target back.
 */
public class BaseActivity extends SherlockActivity {

	/**
	 * Null until onCreateOptionsMenu runs. The test helper Shares reads it directly from the same
	 * package.
	 */
	protected ShareActionProvider shareActionProvider;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.share_action_provider, menu);
		shareActionProvider = (ShareActionProvider) menu.findItem(
				R.id.menu_item_share_action_provider_action_bar).getActionProvider();
		// The intent is built once, here. Later changes to what createShareIntent reads reach the
		// provider only if setShareIntent is called again.
		shareActionProvider.setShareIntent(createShareIntent());
		// A true result from interceptShare keeps the share from being sent.
		shareActionProvider.setOnShareTargetSelectedListener(
				new ShareActionProvider.OnShareTargetSelectedListener() {
					@Override
					public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
						return interceptShare(intent);
					}
				});
		// True makes the inflated menu show.
		return true;
	}

	/**
	 * Shares the app itself as plain text.
	 */
	protected Intent createShareIntent() {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, "Get your " + getString(R.string.app_name)
				+ " http://scanner.example/get . It's Free!!!");
		return i;
	}

	/**
	 * Returns false by default, so any picked target gets the intent.
	 */
	protected boolean interceptShare(Intent intent) {
		return false;
	}
}
