/*
 * Robolectric tests drive the app's launcher screen and its result screen. They dispatch touches
 * to the scanner view and advance the main looper in 15 ms frames. They then read back drawable
 * resource ids, texts, the shadow vibrator and the next started activity. Every test starts from
 * launch(), which pauses the Choreographer so animation frames run only as step() advances the
 * looper clock. The result screen is built on its own and checked against its own fahrenheit
 * field.
 */
package com.nortevex.finger.print.thermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThermometerTest {
	Application app;
	ActivityController<? extends Activity> controller;
	Activity main;

	// Opens the app as its launcher does: the manifest names the screen for the launch intent
	@Before
	public void launch() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass makes the launch fail with a ClassCastException if the manifest's launcher
		// entry is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the screen through create, start and resume, so the views and the banner
		// exist before any test touches them.
		controller = Robolectric.buildActivity(screen, intent).setup();
		main = controller.get();
		ShadowChoreographer.setPaused(true);
	}

	@Test
	public void launchShowsIdleScannerAndBanner() {
		assertTrue(main instanceof MainActivity);
		assertEquals(R.drawable.scanner, shown(R.id.scanner));
		LinearLayout adLayout = main.findViewById(R.id.adLayout);
		// The banner is expected as the first child of adLayout; in tests it is the grey stub
		// AdView.
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void holdingThumbFillsThermometerThenShowsResult() {
		// The second scan follows a complete one, as after coming back from the result screen
		for (int scan = 0; scan < 2; scan++) {
			touch(MotionEvent.ACTION_DOWN);
			// One frame after the press lets the touch handling update the texts and start the
			// scan-line animation before they are checked.
			step(15);
			assertEquals("This is Prank Thermometer", text(R.id.error));
			assertEquals("Keep Your Thumb Till Vibration", text(R.id.scaning));
			assertEquals(View.VISIBLE, main.findViewById(R.id.print_icon).getVisibility());
			assertTrue(main.findViewById(R.id.scan_line).getAnimation().hasStarted());
			List<Integer> steps = new ArrayList<>();
			// 4200 ms in 15 ms frames is 280 samples; a run of equal images is recorded once, so
			// steps holds each change in order.
			for (int t = 0; t < 4200; t += 15) {
				step(15);
				int image = shown(R.id.seekbarImg1);
				if (steps.isEmpty() || steps.get(steps.size() - 1) != image) {
					steps.add(image);
				}
			}
			// The first recorded image is whatever was shown before t_1, so it is dropped; t_1 to
			// t_14 must then follow with no skip or repeat.
			assertEquals(List.of(R.drawable.t_1, R.drawable.t_2, R.drawable.t_3, R.drawable.t_4, R.drawable.t_5,
					R.drawable.t_6, R.drawable.t_7, R.drawable.t_8, R.drawable.t_9, R.drawable.t_10, R.drawable.t_11,
					R.drawable.t_12, R.drawable.t_13, R.drawable.t_14), steps.subList(1, steps.size()));
			// getMilliseconds gives the duration of the most recent vibrate call, so the second
			// pass also expects 100.
			assertEquals(100, vibrated());
			assertEquals("This is FingerPrint Thermometer", text(R.id.error));
			assertEquals(R.drawable.scanner, shown(R.id.scanner));
			// getNextStartedActivity removes the intent it returns, so each pass sees only its own
			// start of SecondActivity.
			assertEquals(SecondActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
			controller.pause().stop().restart().resume();
		}
	}

	@Test
	public void liftingEarlyFailsWithoutResult() {
		touch(MotionEvent.ACTION_DOWN);
		step(1500);
		touch(MotionEvent.ACTION_UP);
		assertEquals("Failed Try Again ", text(R.id.scaning));
		assertEquals(R.drawable.ther0, shown(R.id.seekbarImg1));
		assertEquals(R.drawable.scanner1, shown(R.id.scanner));
		assertEquals(View.GONE, main.findViewById(R.id.print_icon).getVisibility());
		assertNull(main.findViewById(R.id.scan_line).getAnimation());
		// Running 4000 ms more shows that no delayed task still vibrates or opens the result after
		// the early lift.
		step(4000);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(0, vibrated());
	}

	@Test
	public void resultAgreesInBothScalesAndImage() {
		for (int i = 0; i < 20; i++) {
			SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
			float f = second.fahrenheit;
			assertTrue(f >= 97 && f < 102);
			String farh = ((TextView) second.findViewById(R.id.textView1)).getText().toString();
			String cel = ((TextView) second.findViewById(R.id.TextView2)).getText().toString();
			// Expects an integer with at most two decimals, a space and the degree unit, e.g.
			// "98.6 °F".
			assertTrue(farh, farh.matches("\\d+(\\.\\d{1,2})? \u00B0F"));
			assertTrue(cel, cel.matches("\\d+(\\.\\d{1,2})? \u00B0C"));
			assertEquals(f, Float.parseFloat(farh.split(" ")[0]), 0.005);
			// For example, f = 98.6 gives 37.0 °C; the 0.005 tolerance allows rounding to two
			// decimals.
			assertEquals((f - 32) * 5 / 9, Float.parseFloat(cel.split(" ")[0]), 0.005);
			// The band is ceil(f) but at least 98, e.g. 97.3 → 98, 99.0 → 99, 101.9 → 102; the
			// image is then looked up by the name ther<band>.
			int band = Math.max(98, (int) Math.ceil(f));
			int image = shadowOf(((ImageView) second.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
			assertEquals(app.getResources().getIdentifier("ther" + band, "drawable", app.getPackageName()), image);
		}
	}

	@Test
	public void returningToScannerShowsIdleImage() {
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		assertEquals(R.drawable.scanner1, shown(R.id.scanner));
		controller.pause().stop().restart();
		assertEquals(R.drawable.scanner, shown(R.id.scanner));
		// Once the screen is gone, nothing more is scheduled on its behalf
		controller.stop().destroy();
		// step(200) runs 14 frames (210 ms), so any pending task would have been queued or run.
		step(200);
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	void touch(int action) {
		// The event is sent straight to the scanner view at (80, 80) with down and event time 0,
		// bypassing hit testing on the window.
		main.findViewById(R.id.scanner).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 80, 80, 0));
	}

	// Each 15 ms step delivers one frame, so the animation and the clock move together
	static void step(int ms) {
		// ms is rounded up to whole frames: step(1500) runs 100 frames, step(200) runs 14.
		for (int t = 0; t < ms; t += 15) {
			ShadowLooper.idleMainLooper(15, TimeUnit.MILLISECONDS);
		}
	}

	int shown(int id) {
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	long vibrated() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}
}
