// Stand-in for the AdsMogo adapter of Adwo: it keeps the display form and type it is given.
package com.adsmogo.adapters.sdk;

public class AdwoAdapter {
	public enum ADWODesireAdForm { ADWO_FS_INTERCEPT }

	public enum ADWODesireAdTYPE { ADWO_FS_TYPE_ALL }

	static ADWODesireAdForm form;
	static ADWODesireAdTYPE type;

	public static void setAdwoDisplayerForm(ADWODesireAdForm adForm) {
		form = adForm;
	}

	public static void setAdwoDisplayerType(ADWODesireAdTYPE adType) {
		type = adType;
	}
}
