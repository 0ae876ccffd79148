/*
 * Caches the vibrate switch, which defaults to on. setEnabled updates the cache and saves it, and
 * GameHandler reads it after a loss.
 */
package common.app;

import android.content.Context;

// 振动开关
public final class VibrateSettings {
	private static boolean enabled;

	public static void init(Context context) {
		enabled = AppInitializer.settings.getBoolean("vibrate", true);
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean on) {
		enabled = on;
		AppInitializer.settings.edit().putBoolean("vibrate", on).apply();
	}
}
