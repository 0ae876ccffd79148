// Stand-in for the Domob real-time splash listener: the one callback that the stand-in fires.
package cn.domob.android.ads;

public interface DomobRTSplashAdListener {
	void onSplashLoadFailed();
}
