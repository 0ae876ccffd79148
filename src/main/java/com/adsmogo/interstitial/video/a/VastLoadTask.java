/*
 * Fetches and parses a VAST ad tag off the UI thread, then reports the outcome to the owner's
 * listeners on the UI thread. load() turns each outcome into one Object: an m wrapping the
 * accepted ad, the caught exception, or null. onPostExecute picks the listener call by testing
 * that object's type. The owner j is shared state: load() writes the raw response into owner.b,
 * and onPostExecute reads owner.a as the listener list and owner.b and owner.c when building an
 * error.
 */
package com.adsmogo.interstitial.video.a;

import android.os.AsyncTask;

import com.adsmogo.util.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

final class VastLoadTask extends AsyncTask {

	private j owner;
	
	VastLoadTask(j owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}
	
	private String url;
	
	/**
	 * Loads and parses the VAST ad tag.
	 *
	 * @return m, if retrieving ad tag is succeeded,
	 *        the thrown exception, if retrieving ad tag is not succeeded,
	 *        null, if no ad was parsed.
	 */
	private Object load() {
		// adTagResult stays null when the parser yields no ad, and onPostExecute reports that as
		// an unexpected loading error.
		Object adTagResult = null;
		try {
			L.d("AdsMOGO SDK", "开始加载Vast....");
			o parser;
			parser = new o();
			a adCandidate = parser.a(url, null);
			// Keep the raw VAST response; it is reported with load errors
			owner.b = parser.a();

			if (adCandidate != null) {
			    // Checks run in this order: a g() candidate is rejected, an a() candidate has its
			    // b() URL resolved through owner.a, and the result must then pass c(). Each
			    // rejection throws XmlPullParserException, so it reaches the same catch as parse
			    // errors.
			    if (adCandidate.g()) {
			        throw new XmlPullParserException("Not a valid wrapper response.");
			    }
				if (adCandidate.a()) {
					// Whole seconds since the epoch, e.g. 1234567 ms gives "1234", which replaces
					// both spellings of the timestamp macro.
					String timeStampStr = String.format("%d", System.currentTimeMillis() / 1000);
					String wrapperUrl = adCandidate.b();
					adCandidate = owner.a(
							wrapperUrl.replace("[timestamp]", timeStampStr).replace("[TIMESTAMP]", timeStampStr),
							adCandidate);
				}
			    if (!adCandidate.c()) {
			        throw new XmlPullParserException("No valid Media URL present");
			    }
			}
		    if (adCandidate != null) {
		        // On success, listeners get a map with the single key "videoAds" holding a
		        // one-element list.
		        HashMap<String, List<a>> responseMap = new HashMap<String, List<a>>();
		        ArrayList<a> videoAdList = new ArrayList<a>();
		        videoAdList.add(adCandidate);
		        responseMap.put("videoAds", videoAdList);
		        adTagResult = new m(responseMap);
		        L.d("AdsMOGO SDK", "加载Vast成功....");
		    }
		} catch (IOException e) {
	        adTagResult = e;
	        L.e("AdsMOGO SDK", "加载Vast失败....");
		} catch (XmlPullParserException e) {
	        adTagResult = e;
	        L.e("AdsMOGO SDK", "加载Vast失败....");
		} catch (Exception e) {
	        // Any other Exception is caught too, so load() returns it instead of throwing.
	        adTagResult = e;
	        L.e("AdsMOGO SDK", "加载Vast失败....");
		}
		
		return adTagResult;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Runs on the background thread; onPostExecute later receives this return value on the UI
		// thread.
		return load();
	}

	@Override
	protected void onPostExecute(Object result) {
	    // error stays null on success, so no error event is sent.
	    b error = null;
		if (result instanceof m) {
		    for (i loaderListener : owner.a) {
		        loaderListener.a((m) result);
		    }
		} else if (result == null) {
	        error = new b(
	                d.LOAD,
	                c.UNEXPECTED_LOADING_ERROR,
	                owner.b);
		} else if (result instanceof XmlPullParserException) {
	        ((XmlPullParserException)result).printStackTrace();
	        // getMessage() may be null, so toString() supplies the event message instead.
	        String errMsg = ((XmlPullParserException)result).getMessage();
	        if (errMsg == null) {
	            errMsg = ((XmlPullParserException)result).toString();
	        }
	        error = new b(
	                d.LOAD,
	                c.UNEXPECTED_LOADING_ERROR,
	                errMsg);
        } else if (result instanceof IOException) {
	        ((IOException)result).printStackTrace();
	        // Every IOException, whatever its cause, maps to VAST_LOAD_TIMEOUT.
	        String errMsg = ((IOException)result).getMessage();
	        if (errMsg == null) {
	            errMsg = ((IOException)result).toString();
	        }
	        error = new b(
	                d.LOAD,
	                c.VAST_LOAD_TIMEOUT,
	                errMsg);
		} else if (result instanceof Exception) {
	        ((Exception)result).printStackTrace();
	        // This branch must stay after the two specific exception types, since both are
	        // Exceptions and would otherwise land here.
	        error = new b(
	                d.LOAD,
	                c.UNKNOWN_ERROR,
	                "Unknown error occurred.");
		}
		if (error != null) {
		    // owner.a is called with the stored raw response before listeners are told; then each
		    // listener gets the same e event built from owner.c and the error.
		    owner.a(owner.b);
		    e errorEvent = new e(owner.c, error);
		    for (i loaderListener : owner.a) {
		        loaderListener.a(errorEvent);
		    }
		}
	}

}
