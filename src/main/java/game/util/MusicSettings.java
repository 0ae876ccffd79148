/*
 * Keeps the music switch, a shared SoundPool for short sounds and stored theme numbers. loadSound
 * creates the pool on first use, so it must run before playSound. playSound follows MusicPlayer's
 * sound switch, not this music switch.
 */
package game.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import common.app.AppInitializer;
import common.app.VolumeSettings;

// 音乐开关、按钮音效与主题
public final class MusicSettings {
	private static boolean enabled;
	private static SoundPool soundPool;

	public static void init(Context context) {
		enabled = AppInitializer.settings.getBoolean("music", true);
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean on) {
		enabled = on;
		AppInitializer.settings.edit().putBoolean("music", on).apply();
		MusicPlayer.update();
	}

	public static int loadSound(Context context, int resId) {
		if (soundPool == null)
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		return soundPool.load(context, resId, 1);
	}

	// 声音关闭时不播放
	public static void playSound(int soundId) {
		if (!MusicPlayer.isEnabled())
			return;
		// Sound volume times effect volume; for example, 80 and 50 give 0.4.
		float volume = VolumeSettings.soundVolume * VolumeSettings.effectVolume / 10000f;
		soundPool.play(soundId, volume, volume, 1, 0, 1f);
	}

	// themeKey 是保存主题所用的键的字符串资源
	public static int loadTheme(Context context, int themeKey) {
		// A missing theme reads as 0.
		return AppInitializer.settings.getInt(context.getString(themeKey), 0);
	}
}
