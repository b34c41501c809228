/*
 * Shows a randomly chosen match result after a scan. onCreate picks one of 55 mood strings and
 * splits it into matchType and matchDetail, then draws a paired accent color and color resource.
 * It lets subclasses react through onResultReady and schedules ShowHeartbeatTask on a Timer 2500
 * ms later. The web view with its ResultBridge script interface, the Timer and the analysisDone
 * flag are shared with helper classes through public fields and static wrappers. Until
 * analysisDone is true, Back, Up and share only show a wait toast, and leaving the foreground
 * cancels the Timer and finishes the activity.
 */
package com.mivevex.valentine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.MenuItem;
import com.mivevex.drawer.BaseActivity;
import com.mivevex.valentinescanner.R;

import java.util.Random;
import java.util.Timer;

import unnamed.ResultBridge;
import unnamed.ShowHeartbeatTask;
import unnamed.WebViewCleaner;

@SuppressLint("SetJavaScriptEnabled")
public class ValentineResult extends BaseActivity {

	private String moodText;
	public WebView webView;
	public int colorRes;
	public int scorePercent;
	public Timer timer;
	public TextView analyzing;
	public String matchType;
	public String matchDetail;
	/**
	 * Accent hex codes indexed 0 to 4, in the same order as colorFor, so one random index picks
	 * both; index 2 gives "#4A525A" together with R.color._2.
	 */
	String[] colors = { "#736AFF", "#2B60DE", "#4A525A", "#000000", "#347C17" };
	public String accentColor;
	Random gen;
	public ValentineResult activity = this;
	/**
	 * Starts false; this class only reads it, to decide whether Back, Up and share may go ahead.
	 */
	public boolean analysisDone = false;

	/**
	 * Static setter that lets classes outside this one write the private moodText; it returns the
	 * same string it stored.
	 */
	public static String setMoodText(ValentineResult result, String moodText) {
		result.moodText = moodText;
		return moodText;
	}

	public boolean resultEnabled = true;

	/**
	 * Maps 1 to 4 onto R.color._1 to R.color._4, while 0 and any other value fall back to
	 * R.color._0, so an index beyond the table still yields a resource.
	 */
	private int colorFor(int index) {
		int ret = R.color._0;
		switch (index) {
		case 1: {
			ret = R.color._1;
			break;
		}
		case 2: {

			ret = R.color._2;
			break;
		}
		case 3: {

			ret = R.color._3;
			break;
		}
		case 4: {
			ret = R.color._4;
			break;
		}
		}
		return ret;
	}

	/**
	 * runOnUiThread runs the WebViewCleaner at once when called on the UI thread and otherwise
	 * posts it there, so callers on a Timer thread can use this too.
	 */
	private void setupWebView(final WebView webView) {
		this.runOnUiThread(new WebViewCleaner(this, webView));
	}

	/**
	 * Static wrapper so outside classes can reach the private setupWebView.
	 */
	public static void setupWebViewOf(ValentineResult result, WebView webView) {
		result.setupWebView(webView);
	}

	/**
	 * Index n returns string mood(n+1), so 0 gives mood1, 9 gives mood10 and 54 gives mood55; any
	 * index outside 0 to 54 returns null, which the parsing in onCreate cannot split.
	 */
	private String getMoodText(int index) {

		String moodText = null;
		switch (index) {
		case 0:
			moodText = getResources().getString(R.string.mood1);
			break;
		case 1:
			moodText = getResources().getString(R.string.mood2);
			break;
		case 2:
			moodText = getResources().getString(R.string.mood3);
			break;
		case 3:
			moodText = getResources().getString(R.string.mood4);
			break;
		case 4:
			moodText = getResources().getString(R.string.mood5);
			break;
		case 5:
			moodText = getResources().getString(R.string.mood6);
			break;
		case 6:
			moodText = getResources().getString(R.string.mood7);
			break;
		case 7:
			moodText = getResources().getString(R.string.mood8);
			break;
		case 8:
			moodText = getResources().getString(R.string.mood9);
			break;
		case 9:
			moodText = getResources().getString(R.string.mood10);
			break;
		case 10:
			moodText = getResources().getString(R.string.mood11);
			break;
		case 11:
			moodText = getResources().getString(R.string.mood12);
			break;
		case 12:
			moodText = getResources().getString(R.string.mood13);
			break;
		case 13:
			moodText = getResources().getString(R.string.mood14);
			break;
		case 14:
			moodText = getResources().getString(R.string.mood15);
			break;
		case 15:
			moodText = getResources().getString(R.string.mood16);
			break;
		case 16:
			moodText = getResources().getString(R.string.mood17);
			break;
		case 17:
			moodText = getResources().getString(R.string.mood18);
			break;
		case 18:
			moodText = getResources().getString(R.string.mood19);
			break;
		case 19:
			moodText = getResources().getString(R.string.mood20);
			break;
		case 20:
			moodText = getResources().getString(R.string.mood21);
			break;
		case 21:
			moodText = getResources().getString(R.string.mood22);
			break;
		case 22:
			moodText = getResources().getString(R.string.mood23);
			break;
		case 23:
			moodText = getResources().getString(R.string.mood24);
			break;
		case 24:
			moodText = getResources().getString(R.string.mood25);
			break;
		case 25:
			moodText = getResources().getString(R.string.mood26);
			break;
		case 26:
			moodText = getResources().getString(R.string.mood27);
			break;
		case 27:
			moodText = getResources().getString(R.string.mood28);
			break;
		case 28:
			moodText = getResources().getString(R.string.mood29);
			break;
		case 29:
			moodText = getResources().getString(R.string.mood30);
			break;
		case 30:
			moodText = getResources().getString(R.string.mood31);
			break;
		case 31:
			moodText = getResources().getString(R.string.mood32);
			break;
		case 32:
			moodText = getResources().getString(R.string.mood33);
			break;
		case 33:
			moodText = getResources().getString(R.string.mood34);
			break;
		case 34:
			moodText = getResources().getString(R.string.mood35);
			break;
		case 35:
			moodText = getResources().getString(R.string.mood36);
			break;
		case 36:
			moodText = getResources().getString(R.string.mood37);
			break;
		case 37:
			moodText = getResources().getString(R.string.mood38);
			break;
		case 38:
			moodText = getResources().getString(R.string.mood39);
			break;
		case 39:
			moodText = getResources().getString(R.string.mood40);
			break;
		case 40:
			moodText = getResources().getString(R.string.mood41);
			break;
		case 41:
			moodText = getResources().getString(R.string.mood42);
			break;
		case 42:
			moodText = getResources().getString(R.string.mood43);
			break;
		case 43:
			moodText = getResources().getString(R.string.mood44);
			break;
		case 44:
			moodText = getResources().getString(R.string.mood45);
			break;
		case 45:
			moodText = getResources().getString(R.string.mood46);
			break;
		case 46:
			moodText = getResources().getString(R.string.mood47);
			break;
		case 47:
			moodText = getResources().getString(R.string.mood48);
			break;
		case 48:
			moodText = getResources().getString(R.string.mood49);
			break;
		case 49:
			moodText = getResources().getString(R.string.mood50);
			break;
		case 50:
			moodText = getResources().getString(R.string.mood51);
			break;
		case 51:
			moodText = getResources().getString(R.string.mood52);
			break;
		case 52:
			moodText = getResources().getString(R.string.mood53);
			break;
		case 53:
			moodText = getResources().getString(R.string.mood54);
			break;
		case 54:
			moodText = getResources().getString(R.string.mood55);
			break;
		}
		return moodText;
	}

	@Override
	protected Intent createShareIntent() {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, "Our Match Type is " + matchType + ".");

		String charlimet;
		// Details over 35 characters keep their first 35 plus "...", so a 50-character detail
		// becomes 38 characters, while one of exactly 35 is kept whole.
		if (matchDetail.length() > 35)
			charlimet = matchDetail.substring(0, 35) + "...";
		else
			charlimet = matchDetail;

		i.putExtra(Intent.EXTRA_TEXT, "Our Match Type is '" + matchType + " : "
				+ charlimet
				+ "' Get your Valentine Scanner http://scanner.example/get . It's Free!!!");

		return i;
	}

	/**
	 * Hook for subclasses. It runs inside onCreate after matchType, matchDetail, accentColor and
	 * colorRes are set.
	 */
	public void onResultReady() {

	}

	// Sharing is blocked until the analysis has finished.
	@Override
	protected boolean interceptShare(Intent intent) {

		if (!analysisDone) {
			showWaitToast();
			return true;
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The layout must be set before the findViewById calls below, or they would find no views.
		setContentView(R.layout.mood);

		analyzing = (TextView) findViewById(R.id.analyzing);
		analyzing.setVisibility(View.VISIBLE);

		webView = (WebView) findViewById(R.id.animatedWebView);
		webView.setBackgroundColor(Color.TRANSPARENT);

		// Pages in the web view reach the ResultBridge object through the global script name
		// animatedWebView.
		webView.addJavascriptInterface(new ResultBridge(this),
				"animatedWebView");

		gen = new Random();
		// nextInt(55) yields 0 to 54, exactly the indexes getMoodText covers, so moodString is
		// never null here.
		int moodIndex = gen.nextInt(55);

		String moodString = getMoodText(moodIndex);

		// Mood strings have the form "type$detail$..."
		matchType = moodString.substring(0, moodString.indexOf('$'));
		// The detail is everything between the first and the last '$', so the string needs at
		// least two; "A$B$C" gives type "A" and detail "B", and "A$B$C$D" gives detail "B$C".
		matchDetail = moodString.substring(moodString.indexOf('$') + 1,
				moodString.lastIndexOf('$'));

		// One index drives both accentColor and colorRes, keeping the hex string and the color
		// resource matched.
		int colorIndex = gen.nextInt(5);

		accentColor = colors[colorIndex];
		colorRes = colorFor(colorIndex);
		// Runs after setContentView as well, so an override may also look up views in the mood
		// layout.
		onResultReady();

		// Hardware volume keys adjust the media stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// nextInt's bound is exclusive, so the score ranges from 0 to 110 inclusive.
		scorePercent = gen.nextInt(111);

		timer = new Timer();
		// One-shot task that runs 2500 ms later on the Timer's own background thread rather than
		// the UI thread; cancelling the Timer before then means it never runs.
		timer.schedule(new ShowHeartbeatTask(this), 2500);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Cancelling again after onPause has no effect, since Timer.cancel ignores calls after the
		// first.
		timer.cancel();
		finish();
	}

	private void showWaitToast() {

		Toast.makeText(activity, "Analyzing wait...", Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed: after the analysis it finishes the activity, before it only
		// shows the toast, and every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (analysisDone) {
				finish();
			} else {
				showWaitToast();
			}
			return true;
		} else
			return super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Up goes through NavUtils to the parent activity declared for this one, and only once
		// analysisDone is true.
		case android.R.id.home:
			if (analysisDone) {
				NavUtils.navigateUpFromSameTask(this);
			} else {
				showWaitToast();
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the foreground cancels the pending heartbeat task and closes the screen, so this
		// result is not kept to return to.
		timer.cancel();
		finish();
	}
}
