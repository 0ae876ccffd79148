/*
 * Tests how the app starts, and provides launch, which the other test classes call in their setUp.
 * launch looks up the manifest's launcher activity and builds it fully. The ad classes post their
 * callbacks to the main looper, so launch idles the looper to deliver those callbacks. The tests
 * check that with no ads the start activity goes to the menu once and finishes, that resuming
 * after splashFinished is set goes to the menu, and that the splash consumes back and then opens
 * the start activity.
 */
package com.welbelix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** Starts the launcher activity of the manifest and lets every ad network answer. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Finding the launcher through the package manager ties the helper to whatever activity
		// the manifest declares. asSubclass throws ClassCastException if that class is not an
		// Activity.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity start = Robolectric.buildActivity(type, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return start;
	}

	@Test
	public void launcherArrivesInMenuWhenNoNetworkHasAnAd() throws Exception {
		Activity start = launch();
		// Only one activity may be started; the second call to getNextStartedActivity must find an
		// empty queue.
		Intent next = shadowOf(start).getNextStartedActivity();
		System.out.println("Launched " + start.getClass().getSimpleName() + ", arrived in "
				+ next.getComponent().getShortClassName());
		assertEquals(StartActivity.class, start.getClass());
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
		assertEquals(null, shadowOf(start).getNextStartedActivity());
		// MobclickAgent logs events as "event <name>: <value>", so this matches event "splash"
		// with the value 无广告.
		assertTrue(ShadowLog.getLogsForTag("Umeng").stream().anyMatch(log -> log.msg.equals("event splash: 无广告")));
	}

	@Test
	public void resumeAfterSplashFinishedGoesToMenu() throws Exception {
		launch();
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
		// Setting the flag by hand and then pausing and resuming is expected to make the activity
		// go straight to the menu.
		controller.get().splashFinished = true;
		controller.pause().resume();
		assertEquals(MenuActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void splashIgnoresBackAndOpensStartWhenItCloses() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// A return value of true means the back key was consumed; the splash still closes on its
		// own once the looper has been idled.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(StartActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
