// Stand-in for the Umeng feedback agent: it logs the sync of replies and the opened conversation.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class c_2 {
	private final Context context;

	public c_2(Context context) {
		this.context = context;
	}

	/** Opens the feedback conversation. */
	public void a() {
		Log.i("UmengFeedback", "conversation opened for " + context.getPackageName());
	}

	/** Syncs the replies to earlier feedback. */
	public void b() {
		Log.i("UmengFeedback", "replies synced for " + context.getPackageName());
	}
}
