// Stand-in for Umeng's MobclickAgent: it logs the sessions and events it gets.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Only logs here; Umeng's real agent records analytics for its servers.
 */
public class MobclickAgent {
	public static void onEvent(Context context, String event, String value) {
		Log.i("Umeng", "event " + event + ": " + value);
	}

	public static void onPause(Context context) {
		Log.i("Umeng", "pause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i("Umeng", "resume " + context.getClass().getSimpleName());
	}

	public static void onEventBegin(Context context, String event, String label) {
		Log.i("Umeng", "event begin " + event + ": " + label);
	}

	public static void onEventEnd(Context context, String event, String label) {
		Log.i("Umeng", "event end " + event + ": " + label);
	}
}
