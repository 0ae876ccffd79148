// Stand-in for the AdsMogo splash modes.
package com.adsmogo.util;

public enum AdsMogoSplashMode {
	FULLSCREEN
}
