/*
 * Drives the scan screen. Pressing on the web view shows a scrolling laser image and starts two
 * Timers: one runs VibrateTask at 2000 ms and then every 3500 ms, and the other runs
 * ScanFinishTask once at 11000 ms. Lifting the finger restores the ready text, blanks the page and
 * starts ScannerStopThread. Touches are ignored while the navigation drawer is open or scanDone is
 * true, and onResume clears scanDone and resets the page. Helper classes reach the vibrator,
 * Timers and drawer state through public fields and static methods, and openResult launches the
 * result screen.
 */
package com.mivevex.valentine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.mivevex.drawer.MainActivity;
import com.mivevex.valentinescanner.R;

import java.util.Timer;

import unnamed.ScanFinishTask;
import unnamed.ScanResetTouchListener;
import unnamed.ScanTouchListener;
import unnamed.ScannerStopThread;
import unnamed.SoundPlayer;
import unnamed.VibrateTask;

@SuppressLint("SetJavaScriptEnabled")
public class ValentineScanner extends MainActivity implements View.OnTouchListener {

	public Vibrator vibrator;
	public Timer scanTimer;
	WebView webView;
	TextView statusText;
	public boolean scanDone = false;
	public Timer stopTimer;

	/**
	 * Clears history, animation, form data and the cache, disk files included, before enabling
	 * JavaScript for the pages loaded later.
	 */
	private void setupWebView(WebView webView) {
		webView.clearHistory();
		webView.clearAnimation();
		webView.clearFormData();
		webView.clearCache(true);
		webView.getSettings().setJavaScriptEnabled(true);
	}

	/**
	 * isBusy and isBusyOf both report whether the drawer is open, and being static they let
	 * outside classes ask.
	 */
	public static boolean isBusy(ValentineScanner s) {
		return s.isDrawerOpen();
	}

	public static boolean isBusyOf(ValentineScanner s) {
		return s.isDrawerOpen();
	}

	public void onScanSetup() {

	}

	/**
	 * Opens the base ValentineResult; subclasses override this to open their own result class.
	 */
	public void openResult() {
		Intent intent = new Intent(ValentineScanner.this, ValentineResult.class);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.drawer);

		SoundPlayer.loadSound(this);

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		statusText = (TextView) findViewById(R.id.scanning);
		webView = (WebView) findViewById(R.id.animatedWebView);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setOnTouchListener(this);
		setupWebView(webView);

		// Touches on the surrounding layout and on the status text go to separate helper
		// listeners, while the web view itself is handled by onTouch.
		findViewById(R.id.web_layout).setOnTouchListener(
				new ScanTouchListener(this));
		statusText.setOnTouchListener(new ScanResetTouchListener(this));

		onScanSetup();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			// On this screen the home button toggles the drawer instead of navigating up.
			toggleDrawer();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {

		if (shareActionProvider != null) {
			shareActionProvider.setShareIntent(createShareIntent());
		}
		statusText.setText("Valentine Scanner is ready.\n Please use your finger tip.");
		statusText.setKeepScreenOn(true);
		// Cleared on each resume so touches start scans again after coming back from the result
		// screen.
		scanDone = false;
		webView.loadDataWithBaseURL(
				"fake://why/o/why/is/this/needed",
				"<html><body></body></html>",
				"text/html", "utf-8", null);
		super.onResume();
	}

	/**
	 * Reached from outside through the static stopScan.
	 */
	private void startStopThread() {
		new ScannerStopThread(this).start();
	}

	public static void stopScan(ValentineScanner scanner) {
		scanner.startStopThread();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returning true consumes the event, so no scan starts while the drawer is open or after a
		// scan has finished.
		if (isDrawerOpen())
			return true;

		if (scanDone)
			return true;

		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {

			statusText.setText("Valentine Scanner is ready.\n Please use your finger tip.");
			webView.loadDataWithBaseURL(
					"fake://why/o/why/is/this/needed",
					"<html><body></body></html>",
					"text/html", "utf-8", null);
			startStopThread();
			return true;
		} else if (action == MotionEvent.ACTION_DOWN) {

			statusText.setText("Scanning wait...");

			// Animated laser ray scrolling down while the finger is held
			webView.loadDataWithBaseURL(
					"fake://why/o/why/is/this/needed",
					"<html><body><marquee direction='down' SCROLLAMOUNT='12' height='100%'>"
							+ "<img width='100%' src='file:///android_asset/redLaserRay.png'></marquee></body></html>",
					"text/html", "utf-8", null);

			scanTimer = new Timer();
			// Unless cancelled first, vibrations fire at 2000, 5500 and 9000 ms, all before
			// ScanFinishTask at 11000 ms.
			scanTimer.schedule(new VibrateTask(this), 2000, 3500);

			stopTimer = new Timer();
			stopTimer.schedule(new ScanFinishTask(this), 11000);

			return true;
		}
		// Other actions, such as moves, are not consumed.
		return false;
	}
}
