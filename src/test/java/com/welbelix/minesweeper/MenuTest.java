/*
 * Tests the menu screen under Robolectric. Each test first goes through the launcher with
 * StartTest.launch and then builds a fully set-up MenuActivity, held in controller and menu. The
 * tests click the menu's buttons, send key events and pause the activity. They then check the
 * intents it starts, the dialogs it shows, the log lines written by the Umeng feedback class, the
 * music state and the music stream volume.
 */
package com.welbelix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import game.util.MusicPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private ActivityController<MenuActivity> controller;
	private MenuActivity menu;

	@Before
	public void setUp() throws Exception {
		// Every media source gets a 1000 ms duration and no preparation delay, so the shadow
		// MediaPlayer has media info for the menu music and can play it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Runs the launcher path before the menu is built, so whatever the launcher sets up is
		// already in place.
		StartTest.launch();
		controller = Robolectric.buildActivity(MenuActivity.class).setup();
		menu = controller.get();
	}

	/**
	 * getNextStartedActivity takes the oldest queued intent off the shadow's queue. Each call
	 * therefore checks the activity started by this click, provided nothing else was queued
	 * earlier.
	 */
	private void assertOpens(int button, Class<?> screen) {
		menu.findViewById(button).performClick();
		assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachButtonDoesItsJob() {
		// Play must only open the level dialog and start no activity; otherwise its intent would
		// be the one read by the first assertOpens below.
		menu.findViewById(R.id.menu_play).performClick();
		assertTrue(menu.levelDialog.isShowing());
		assertOpens(R.id.menu_score, RecordActivity.class);
		assertOpens(R.id.menu_data, DataActivity.class);
		assertOpens(R.id.menu_help, HelpActivity.class);

		menu.findViewById(R.id.menu_about).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("扫雷", shadowOf(about).getTitle().toString());
		assertEquals("版本 1.0", shadowOf(about).getMessage().toString());

		menu.findViewById(R.id.menu_feedback).performClick();
		// Feedback opens no screen in this build, so the click is recognised by the "conversation
		// opened" line logged under the UmengFeedback tag.
		assertTrue(ShadowLog.getLogsForTag("UmengFeedback").stream()
				.anyMatch(log -> log.msg.startsWith("conversation opened")));
	}

	@Test
	public void helpShowsTheRules() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		// The rules text is expected to be the first child of the helplayout group.
		TextView rules = (TextView) ((ViewGroup) help.findViewById(R.id.helplayout)).getChildAt(0);
		assertEquals(help.getString(R.string.help_text), rules.getText().toString());
	}

	@Test
	public void backAsksBeforeClosingTheApp() {
		// First round: back shows the exit dialog, and the negative button must leave the activity
		// running.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.exitDialog.isShowing());
		menu.exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// AlertDialog delivers a button click through a message on the main looper, so the looper
		// must be idled before the listener's effect can be checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isFinishing());

		// Second round: the same back key with the positive button must finish the menu.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void musicPlaysWhileTheMenuIsInFrontAndVolumeKeysChangeIt() {
		// setup() resumes the activity, so the music is expected to be playing; pausing it must
		// stop the music.
		assertTrue(MusicPlayer.isPlaying());
		controller.pause();
		assertFalse(MusicPlayer.isPlaying());

		AudioManager audio = (AudioManager) menu.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		// Starts the volume at a known value of 5, so that one volume-up step handled by onKeyDown
		// gives exactly 6.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
