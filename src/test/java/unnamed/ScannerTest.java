/*
 * Robolectric tests for the launcher screen, started from the package manager's launch intent.
 * Touch events on the web view drive a scan: a press starts the laser page and timers, and the
 * test then waits in real time for the vibration and for the result screen to be started. An early
 * lift resets everything. Further tests cover the drawer blocking scans, the start state with its
 * ad log and sound pool, and the default share text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.mivevex.drawer.Shares;
import com.mivevex.valentine.ValentineScanner;
import com.mivevex.valentinescanner.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

	/**
	 * Status text while idle. BLANK is the page loaded when no scan is running.
	 */
	static final String READY = "Valentine Scanner is ready.\n Please use your finger tip.";
	static final String BLANK = "<html><body></body></html>";

	/** Starts the activity that the package manager gives for the launcher intent. */
	static ActivityController<? extends Activity> launch() throws Exception {
		// Gives null if no launcher activity is declared, and the next line then throws
		// NullPointerException.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mivevex.valentinescanner");
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
	}

	static String page(Activity activity) {
		WebView webView = activity.findViewById(R.id.animatedWebView);
		LoadDataWithBaseURL load = shadowOf(webView).getLastLoadDataWithBaseURL();
		// Empty when nothing was loaded, so contains checks fail rather than throw.
		return load == null ? "" : load.data;
	}

	static String status(Activity activity) {
		return ((TextView) activity.findViewById(R.id.scanning)).getText().toString();
	}

	static void touch(Activity activity, int action) {
		// A single-finger event at (10,10) with the given action and zero times.
		activity.findViewById(R.id.animatedWebView).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	/** Waits up to the given time for a timer's work to show. */
	static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(50);
		return done.getAsBoolean();
	}

	/**
	 * Timer.schedule throws IllegalStateException once a timer is cancelled. A live timer instead
	 * gets a no-op task 60 s out, which no test waits for.
	 */
	static boolean cancelled(Timer timer) {
		try {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 60000);
			return false;
		} catch (IllegalStateException e) {
			return true;
		}
	}

	@Test
	public void startShowsReadyScanner() throws Exception {
		ValentineScanner scanner = (ValentineScanner) launch().get();

		assertTrue(scanner instanceof com.mivevex.valentinescanner.ValentineScanner);
		assertEquals(READY, status(scanner));
		assertEquals(BLANK, page(scanner));
		// The status view keeps the screen on while this screen shows.
		assertTrue(scanner.findViewById(R.id.scanning).getKeepScreenOn());
		assertTrue((scanner.getSupportActionBar().getDisplayOptions()
				& ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertNotNull(Shares.providerOf(scanner));
		assertEquals("loadAd ValentineScanner", ShadowLog.getLogsForTag("AdLoader").get(0).msg);
		assertNotNull(SoundPlayer.soundPool);
	}

	@Test
	public void heldFingerScansAndOpensResult() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		ValentineScanner scanner = (ValentineScanner) controller.get();

		touch(scanner, MotionEvent.ACTION_DOWN);
		assertEquals("Scanning wait...", status(scanner));
		assertTrue(page(scanner).contains("file:///android_asset/redLaserRay.png"));

		// A 100 ms vibration within 2.5 s, before the result is started.
		assertTrue(await(() -> shadowOf(scanner.vibrator).isVibrating(), 2500));
		assertEquals(100, shadowOf(scanner.vibrator).getMilliseconds());
		assertNull(shadowOf(scanner).peekNextStartedActivity());

		assertTrue(await(() -> shadowOf(scanner).peekNextStartedActivity() != null, 10000));
		assertEquals(com.mivevex.valentinescanner.ValentineResult.class.getName(),
				shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
		// The scan timer is cancelled soon after the result is started.
		assertTrue(await(() -> cancelled(scanner.scanTimer), 1000));

		Timer finished = scanner.scanTimer;
		// A press after a finished scan makes no new timer: the same Timer stays.
		touch(scanner, MotionEvent.ACTION_DOWN);
		assertSame(finished, scanner.scanTimer);

		// Pause and resume restore READY and allow a new scan. The final lift cuts that scan
		// short.
		controller.pause().resume();
		assertEquals(READY, status(scanner));
		touch(scanner, MotionEvent.ACTION_DOWN);
		assertEquals("Scanning wait...", status(scanner));
		touch(scanner, MotionEvent.ACTION_UP);
	}

	@Test
	public void earlyLiftResetsAndCancelsTimers() throws Exception {
		ValentineScanner scanner = (ValentineScanner) launch().get();

		touch(scanner, MotionEvent.ACTION_DOWN);
		touch(scanner, MotionEvent.ACTION_UP);

		assertEquals(READY, status(scanner));
		assertEquals(BLANK, page(scanner));
		// Both the scan and stop timers are cancelled within 1 s of the early lift.
		assertTrue(await(() -> cancelled(scanner.scanTimer) && cancelled(scanner.stopTimer), 1000));
		assertNull(shadowOf(scanner).getNextStartedActivity());
	}

	@Test
	public void homeTogglesDrawerThatBlocksScans() throws Exception {
		ValentineScanner scanner = (ValentineScanner) launch().get();
		View sidebar = scanner.findViewById(R.id.animation_layout_sidebar);
		assertEquals(View.GONE, sidebar.getVisibility());

		shadowOf(scanner).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, sidebar.getVisibility());
		// With the drawer open a press starts nothing: the status stays READY and no timer has
		// been created.
		touch(scanner, MotionEvent.ACTION_DOWN);
		assertEquals(READY, status(scanner));
		assertNull(scanner.scanTimer);

		shadowOf(scanner).clickMenuItem(android.R.id.home);
		assertEquals(View.GONE, sidebar.getVisibility());
	}

	@Test
	public void shareTargetGetsAppShareIntent() throws Exception {
		Shares.installTarget();
		ValentineScanner scanner = (ValentineScanner) launch().get();

		Shares.pickTarget(scanner);

		Intent sent = shadowOf(scanner).getNextStartedActivity();
		assertEquals(Shares.TARGET, sent.getComponent());
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		// The scanner keeps BaseActivity's default text, so it shares the app itself rather than a
		// result.
		assertEquals("Get your Valentine Scanner http://scanner.example/get . It's Free!!!",
				sent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
