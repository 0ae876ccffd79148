// Stand-in for Umeng's MobclickAgent: it logs the events it gets.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onEvent(Context context, String event, String value) {
		Log.i("Umeng", "event " + event + ": " + value);
	}
}
