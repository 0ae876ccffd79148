/*
 * Plays looping menu music only while three flags all hold. The first is resumed, which resume
 * sets and pause or stop clears. The second is the sound switch kept here, and the third is
 * MusicSettings' music switch. Every change calls update, which pauses the player when a flag is
 * off. Otherwise it creates the player on first use, sets its volume and starts it.
 */
package game.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.welbelix.minesweeper.R;

import common.app.AppInitializer;
import common.app.VolumeSettings;

// 菜单音乐：菜单在前台且声音与音乐都打开时循环播放
public final class MusicPlayer {
	private static Context context;
	private static MediaPlayer player;
	private static boolean enabled;
	private static boolean resumed;

	public static void init(Context appContext) {
		context = appContext;
		enabled = AppInitializer.settings.getBoolean("sound", true);
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean on) {
		enabled = on;
		AppInitializer.settings.edit().putBoolean("sound", on).apply();
		update();
	}

	public static boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public static void resume() {
		resumed = true;
		update();
	}

	public static void pause() {
		resumed = false;
		update();
	}

	public static void stop() {
		resumed = false;
		if (player != null)
			player.stop();
	}

	public static void release() {
		if (player != null)
			player.release();
		// Setting the player to null makes the next update create a fresh one.
		player = null;
	}

	// 按当前状态与设置开始、暂停音乐，或调整音量
	public static void update() {
		if (!resumed || !enabled || !MusicSettings.isEnabled()) {
			if (isPlaying())
				player.pause();
			return;
		}
		// MediaPlayer.create returns null when the resource cannot be prepared; update then leaves
		// music off and tries again on the next call.
		if (player == null) {
			player = MediaPlayer.create(context, R.raw.menumusic);
			if (player == null)
				return;
			player.setLooping(true);
		}
		// Multiplies two 0 to 100 volumes and scales the result to 0 to 1: 80 and 80 give 6400 /
		// 10000 = 0.64.
		float volume = VolumeSettings.soundVolume * VolumeSettings.musicVolume / 10000f;
		player.setVolume(volume, volume);
		if (!player.isPlaying())
			player.start();
	}

	// 音量键调整音乐音量
	public static void handleKey(int keyCode) {
		int direction;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
			direction = AudioManager.ADJUST_RAISE;
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
			direction = AudioManager.ADJUST_LOWER;
		else
			return;
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
	}
}
