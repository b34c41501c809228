/*
 * Result screen that loads an ad keyed by match type and accent color, then tints its backdrop.
 */
package com.mivevex.valentinescanner;

import unnamed.AdLoader;

public class ValentineResult extends com.mivevex.valentine.ValentineResult {

	@Override
	public void onResultReady() {
		new AdLoader().loadResultAd(matchType, accentColor, this);
		findViewById(R.id.adViewBg).setBackgroundResource(colorRes);
	}
}
