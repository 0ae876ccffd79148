// Stand-in for the AdsMogo adapter of Adwo: it logs the display form and type it is given.
package com.adsmogo.adapters.sdk;

import android.util.Log;

public class AdwoAdapter {
	public enum ADWODesireAdForm { ADWO_FS_INTERCEPT }

	public enum ADWODesireAdTYPE { ADWO_FS_TYPE_ALL }

	public static void setAdwoDisplayerForm(ADWODesireAdForm adForm) {
		Log.i("AdwoAdapter", "display form " + adForm);
	}

	public static void setAdwoDisplayerType(ADWODesireAdTYPE adType) {
		Log.i("AdwoAdapter", "display type " + adType);
	}
}
