// Stand-in for the Umeng feedback agent: it logs the sync of replies and the opened conversation.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	/**
	 * Only logs; Umeng's agent opens a feedback screen.
	 */
	public void startFeedbackActivity() {
		Log.i("UmengFeedback", "conversation opened for " + context.getPackageName());
	}

	public void sync() {
		Log.i("UmengFeedback", "replies synced for " + context.getPackageName());
	}
}
