// Stand-in for the Umeng update check: it logs the check, and finds no update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	/**
	 * The real check contacts Umeng's servers.
	 */
	public static void update(Context context) {
		Log.i("Umeng", "update check for " + context.getPackageName() + ": no update");
	}
}
