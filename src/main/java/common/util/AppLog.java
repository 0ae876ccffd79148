/*
 * Debug logging controlled by a public switch that any code can turn off.
 */
package common.util;

import android.util.Log;

// 应用日志：关闭时不输出
public final class AppLog {
	public static boolean enabled = true;

	public static void log(String tag, String message) {
		if (enabled)
			Log.d(tag, message);
	}
}
