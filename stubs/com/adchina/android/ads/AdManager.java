// Stand-in for the AdChina settings: it keeps what it is given for the full-screen ad.
package com.adchina.android.ads;

public class AdManager {
	static String fullScreenAdspaceId;
	static int backgroundOpacity;
	static int timerTextColor;

	public static void setFullScreenAdspaceId(String adspaceId) {
		fullScreenAdspaceId = adspaceId;
	}

	public static void setAdWindowBackgroundOpacity(int opacity) {
		backgroundOpacity = opacity;
	}

	public static void setFullScreenTimerTextColor(int color) {
		timerTextColor = color;
	}
}
