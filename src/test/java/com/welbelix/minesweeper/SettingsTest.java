/*
 * Tests the settings under Robolectric, after a launch through StartTest, with media info provided
 * so that music can play. One test flips the three toggles, moves both volume bars and writes a
 * theme straight into AppInitializer.settings. It then launches again and checks that a new
 * SettingActivity shows every value. The other tests check that the music switch stops and
 * restarts the menu music, and that click sounds depend on MusicPlayer's enabled flag.
 */
package com.welbelix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import common.app.AppInitializer;
import common.app.VibrateSettings;
import common.app.VolumeSettings;
import game.util.MusicPlayer;
import game.util.MusicSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void setUp() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		StartTest.launch();
	}

	@Test
	public void changesTakeEffectAreSavedAndComeBackAfterARestart() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// One click on each toggle is expected to switch its setting off, as the asserts below
		// check.
		settings.soundToggle.performClick();
		settings.vibrateToggle.performClick();
		settings.musicToggle.performClick();
		// The music bar's progress is expected to reach VolumeSettings.musicVolume directly, and
		// the effect bar's progress to appear as its label text.
		settings.musicVolumeBar.setProgress(30);
		settings.effectVolumeBar.setProgress(60);
		assertFalse(MusicPlayer.isEnabled());
		assertFalse(VibrateSettings.isEnabled());
		assertFalse(MusicSettings.isEnabled());
		assertEquals(30, VolumeSettings.musicVolume);
		assertEquals("60", settings.effectVolumeLabel.getText().toString());
		// No theme control is touched, so the value is written straight to the "theme" preference;
		// selectedTheme must read it back as 2 after the relaunch.
		AppInitializer.settings.edit().putInt("theme", 2).apply();

		StartTest.launch();
		settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertFalse(settings.soundToggle.isChecked());
		assertFalse(settings.vibrateToggle.isChecked());
		assertFalse(settings.musicToggle.isChecked());
		assertEquals(30, settings.musicVolumeBar.getProgress());
		assertEquals("60", settings.effectVolumeLabel.getText().toString());
		assertEquals(2, settings.selectedTheme);
	}

	@Test
	public void theMusicSwitchStopsAndStartsTheMenuMusic() {
		// Building the menu with setup() resumes it, which is when the music is expected to be
		// playing.
		Robolectric.buildActivity(MenuActivity.class).setup();
		assertTrue(MusicPlayer.isPlaying());
		MusicSettings.setEnabled(false);
		assertFalse(MusicPlayer.isPlaying());
		MusicSettings.setEnabled(true);
		assertTrue(MusicPlayer.isPlaying());
	}

	@Test
	public void clickSoundsAreSilentWhenSoundIsOff() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// soundPool is a private static field, so reflection reads it with get(null) to reach its
		// ShadowSoundPool.
		Field field = MusicSettings.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(null));
		// Clears the pool's play history so that only the sound from the coming click counts.
		pool.clearPlayed();
		menu.findViewById(R.id.menu_score).performClick();
		assertTrue(pool.wasResourcePlayed(R.raw.gameupmp3));
		pool.clearPlayed();
		// With MusicPlayer disabled, the same click must play no gameupmp3 and the music must
		// stop.
		MusicPlayer.setEnabled(false);
		menu.findViewById(R.id.menu_score).performClick();
		assertFalse(pool.wasResourcePlayed(R.raw.gameupmp3));
		assertFalse(MusicPlayer.isPlaying());
	}
}
