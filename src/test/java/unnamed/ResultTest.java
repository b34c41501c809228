/*
 * Robolectric tests for the result screen. open launches the scanner, calls openResult and starts
 * whatever activity that asked for, with the same intent, so each test gets the screen as a scan
 * would leave it. Helpers stand in for the page's JavaScript callback, the back key and reading
 * the accent background. The tests cover the random type, accent and score, the
 * heartbeat-then-result pages and the thread they load on, and sound and timer shutdown when the
 * result plays. They also cover back, up and share being held until analysisDone, closing on
 * pause, the mood strings and trimming of the share text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScannerTest.await;
import static unnamed.ScannerTest.cancelled;
import static unnamed.ScannerTest.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivevex.drawer.Shares;
import com.mivevex.valentine.ValentineResult;
import com.mivevex.valentine.ValentineScanner;
import com.mivevex.valentinescanner.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/**
	 * Toast text shown when back, up or share is tried before the analysis is done.
	 */
	static final String WAIT = "Analyzing wait...";

	/** Starts the result screen with the intent that the scanner opens it with. */
	static ActivityController<? extends Activity> open() throws Exception {
		ValentineScanner scanner = (ValentineScanner) ScannerTest.launch().get();
		scanner.openResult();
		// The queued intent is taken off the queue here. The screen is then built from the class
		// the intent names.
		Intent intent = shadowOf(scanner).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
	}

	/**
	 * Calls the interface registered as animatedWebView directly, as the page's script would,
	 * passing "87". Idling the main looper then runs anything the call posted to the UI thread.
	 */
	static void playResult(ValentineResult result) {
		((ResultBridge) shadowOf(result.webView).getJavascriptInterface("animatedWebView"))
				.playResult("87");
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pressBack(ValentineResult result) {
		result.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Throws ClassCastException if adViewBg's background is not a plain colour.
	 */
	static int background(ValentineResult result) {
		return ((ColorDrawable) result.findViewById(R.id.adViewBg).getBackground()).getColor();
	}

	/**
	 * Reads the string resources mood1 to mood55 by name. A missing one gives identifier 0, and
	 * getString then throws, so a gap in the numbering fails every caller. The set drops
	 * duplicates.
	 */
	static Set<String> moods() {
		Context context = RuntimeEnvironment.getApplication();
		Set<String> moods = new HashSet<>();
		for (int i = 1; i <= 55; i++)
			moods.add(context.getString(context.getResources().getIdentifier("mood" + i, "string",
					context.getPackageName())));
		return moods;
	}

	@Test
	public void rollsTypeAccentAndScore() throws Exception {
		ValentineResult result = (ValentineResult) open().get();

		assertTrue(result instanceof com.mivevex.valentinescanner.ValentineResult);
		TextView analyzing = (TextView) result.findViewById(R.id.analyzing);
		assertEquals(View.VISIBLE, analyzing.getVisibility());
		assertEquals("Analyzing...", analyzing.getText().toString());
		// Each mood has the form type$detail$, so rebuilding it from matchType and matchDetail
		// checks that both came from one mood entry.
		assertTrue(moods().contains(result.matchType + "$" + result.matchDetail + "$"));
		assertEquals(Color.parseColor(result.accentColor), background(result));
		assertTrue(result.scorePercent >= 0 && result.scorePercent <= 110);
		// Entry 1, because launching the scanner logs loadAd first as entry 0.
		assertEquals("loadResultAd " + result.matchType + " " + result.accentColor,
				ShadowLog.getLogsForTag("AdLoader").get(1).msg);
	}

	/** The page that the result screen shows once its UI thread has run what was posted. */
	static String shown(ValentineResult result) {
		// Idling first lets loads posted from timer threads reach the WebView before the page is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return page(result);
	}

	@Test
	public void showsHeartbeatThenMatchResult() throws Exception {
		ValentineResult result = (ValentineResult) open().get();
		Set<Thread> loaders = Collections.synchronizedSet(new HashSet<>());
		WebView webView = result.webView;
		// Records the thread of each load and forwards to the original view. page() finds that
		// original by id, so it still sees the data.
		result.webView = new WebView(result) {
			@Override
			public void loadDataWithBaseURL(String baseUrl, String data, String mimeType,
					String encoding, String historyUrl) {
				loaders.add(Thread.currentThread());
				webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
			}
		};

		// These are wall-clock limits, 3 s for the heartbeat and 12.5 s for the result, because
		// the timers run on real threads.
		assertTrue(await(() -> shown(result).contains("file:///android_asset/heartbeat.png"),
				3000));
		assertTrue(await(() -> shown(result).contains("Match Rate"), 12500));
		// Every load, though driven by timers, must have run on the main looper's thread.
		assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), loaders);
		String page = page(result);
		// The width limit is the score plus 180. For example, a score of 50 gives "width <230)".
		assertTrue(page.contains("width <" + (result.scorePercent + 180) + ")"));
		assertTrue(page.contains("bgcolor='" + result.accentColor + "'"));
		assertTrue(page.contains(">" + result.matchType + "</div>"));
		assertTrue(page.contains(">" + result.matchDetail + "</div>"));
		// Runs the hiding of the analyzing label that is still posted after the result page.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, result.findViewById(R.id.analyzing).getVisibility());
	}

	@Test
	public void pageResultPlaysSoundAndEndsAnalysis() throws Exception {
		ValentineResult result = (ValentineResult) open().get();

		playResult(result);

		assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.result));
		assertTrue(cancelled(result.timer));
		assertTrue(result.analysisDone);
	}

	@Test
	public void backUpAndShareWaitForAnalysis() throws Exception {
		Shares.installTarget();
		ValentineResult result = (ValentineResult) open().get();

		// Before the analysis ends, back, up and share each show the WAIT toast, which makes three
		// toasts. The screen stays open and nothing is started.
		pressBack(result);
		shadowOf(result).clickMenuItem(android.R.id.home);
		Shares.pickTarget(result);
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
		assertFalse(result.isFinishing());
		assertNull(shadowOf(result).getNextStartedActivity());

		// Sets analysisDone, after which the same actions go through.
		playResult(result);

		Shares.pickTarget(result);
		Intent sent = shadowOf(result).getNextStartedActivity();
		assertEquals(Shares.TARGET, sent.getComponent());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(
				"Our Match Type is '" + result.matchType + " : "));
		shadowOf(result).clickMenuItem(android.R.id.home);
		assertEquals(com.mivevex.valentinescanner.ValentineScanner.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		pressBack(result);
		assertTrue(result.isFinishing());
	}

	@Test
	public void pauseStopsTimerAndCloses() throws Exception {
		ActivityController<? extends Activity> controller = open();
		ValentineResult result = (ValentineResult) controller.get();

		// Pausing alone both cancels the timer and finishes the screen.
		controller.pause();

		assertTrue(cancelled(result.timer));
		assertTrue(result.isFinishing());
	}

	@Test
	public void everyMoodHasTypeAndDetail() throws Exception {
		Set<String> moods = moods();

		// Expects 55 distinct entries. Each is a type and a detail, neither empty nor containing
		// $, each followed by $.
		assertEquals(55, moods.size());
		for (String mood : moods)
			assertTrue(mood, mood.matches("[^$]+\\$[^$]+\\$"));
	}

	@Test
	public void shareCutsDetailsOver35Characters() throws Exception {
		ValentineResult result = (ValentineResult) open().get();

		// 43 characters: the first 35, "A love that grows stronger every si", are kept and "..."
		// is added. Setting the field and then building the intent shows the text is read at call
		// time.
		result.matchDetail = "A love that grows stronger every single day";
		assertTrue(Shares.shareIntentOf(result).getStringExtra(Intent.EXTRA_TEXT)
				.contains(" : A love that grows stronger every si...' "));
		// 19 characters is under the limit, so the detail is kept whole.
		result.matchDetail = "Always side by side";
		assertTrue(Shares.shareIntentOf(result).getStringExtra(Intent.EXTRA_TEXT)
				.contains(" : Always side by side' "));
	}

	@Test
	public void accentAndColourResourceShareTheirIndex() throws Exception {
		Set<String> accents = new HashSet<>();
		// Opens up to 100 screens until five different accents are seen, so the final check fails
		// only if fewer than five come up. Each pause cancels that screen's timer before the next
		// one opens.
		for (int i = 0; i < 100 && accents.size() < 5; i++) {
			ActivityController<? extends Activity> controller = open();
			ValentineResult result = (ValentineResult) controller.get();
			assertEquals(result.accentColor, Color.parseColor(result.accentColor), background(result));
			accents.add(result.accentColor);
			controller.pause();
		}
		assertEquals(5, accents.size());
	}
}
