// Stand-in for the Umeng update check: it logs the check, and finds no update.
package com.umeng.b;

import android.content.Context;
import android.util.Log;

public class c {
	public static void a(Context context) {
		Log.i("Umeng", "update check for " + context.getPackageName() + ": no update");
	}
}
