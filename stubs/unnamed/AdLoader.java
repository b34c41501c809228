/*
 * Stand-in for the ad network's loader, which is not rebuilt here: it shows no ad and only logs
 * each request under the tag AdLoader.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

public class AdLoader {

	public void loadAd(Activity activity) {
		Log.i("AdLoader", "loadAd " + activity.getLocalClassName());
	}

	public void loadResultAd(String matchType, String accentColor, Activity activity) {
		Log.i("AdLoader", "loadResultAd " + matchType + " " + accentColor);
	}
}
