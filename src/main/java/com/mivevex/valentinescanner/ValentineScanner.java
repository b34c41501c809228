/*
 * Scanner that loads an ad during setup and overrides openResult so its Intent names this
 * package's ValentineResult subclass.
 */
package com.mivevex.valentinescanner;

import android.content.Intent;

import unnamed.AdLoader;

public class ValentineScanner extends com.mivevex.valentine.ValentineScanner {

	@Override
	public void onScanSetup() {
		new AdLoader().loadAd(this);
	}

	@Override
	public void openResult() {
		Intent intent = new Intent(ValentineScanner.this, ValentineResult.class);
		startActivity(intent);
	}

}
