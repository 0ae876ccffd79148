// Stand-in for the Domob splash, of which only the display modes are used.
package cn.domob.android.ads;

public class DomobSplashAd {
	public enum DomobSplashMode { DomobSplashModeFullScreen }
}
