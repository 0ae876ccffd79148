// Stand-in for the Umeng analytics calls: it logs the pages, sessions and events it gets.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
	/** An event and its value. */
	public static void a(Context context, String event, String value) {
		Log.i("Umeng", "event " + event + ": " + value);
	}

	/** The session of this screen pauses. */
	public static void a(Context context) {
		Log.i("Umeng", "pause " + context.getClass().getSimpleName());
	}

	/** The session of this screen resumes. */
	public static void b(Context context) {
		Log.i("Umeng", "resume " + context.getClass().getSimpleName());
	}

	/** A page of a screen starts. */
	public static void b(Context context, String group, String page) {
		Log.i("Umeng", "page start " + group + "/" + page);
	}

	/** A page of a screen ends. */
	public static void c(Context context, String group, String page) {
		Log.i("Umeng", "page end " + group + "/" + page);
	}
}
