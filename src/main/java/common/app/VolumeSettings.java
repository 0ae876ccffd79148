/*
 * Holds three volumes loaded from settings with a default of 80. Listeners write the fields
 * directly and then call save, which stores all three together.
 */
package common.app;

import android.content.Context;

// 音量设置，取值 0 到 100
public final class VolumeSettings {
	public static int soundVolume;
	public static int musicVolume;
	public static int effectVolume;

	public static void init(Context context) {
		soundVolume = AppInitializer.settings.getInt("soundVolume", 80);
		musicVolume = AppInitializer.settings.getInt("musicVolume", 80);
		effectVolume = AppInitializer.settings.getInt("effectVolume", 80);
	}

	public static void save() {
		AppInitializer.settings.edit().putInt("soundVolume", soundVolume)
				.putInt("musicVolume", musicVolume).putInt("effectVolume", effectVolume).apply();
	}
}
