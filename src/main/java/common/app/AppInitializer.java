/*
 * Must run before the settings classes' init, because VibrateSettings, VolumeSettings, MusicPlayer
 * and MusicSettings read this file.
 */
package common.app;

import android.content.Context;
import android.content.SharedPreferences;

// 打开设置文件，各设置类从中读取并保存
public final class AppInitializer {
	public static SharedPreferences settings;

	public static void init(Context context) {
		settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}
}
