/*
 * Works like the banner registry but for interstitial adapters: there is one lazily created
 * instance, and its map is read and written only under that instance's lock.
 */
package com.raldalin.util;

import android.content.Context;

import com.raldalin.interstitial.InterstitialAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one registry of the interstitial adapters that are set up, by name.
 */
public final class InterstitialUtil {
	private static InterstitialUtil sInstance;
	/**
	 * put replaces any adapter already held under the same name, and a lookup of a name that was
	 * never added returns null.
	 */
	private final Map<String, InterstitialAdapter> supportInterstitials = new HashMap<>();

	private InterstitialUtil() {
	}

	public static synchronized InterstitialUtil getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new InterstitialUtil();
		}
		return sInstance;
	}

	public synchronized void addSupportInterstitial(String name, InterstitialAdapter interstitial) {
		supportInterstitials.put(name, interstitial);
	}

	public synchronized InterstitialAdapter getSupportInterstitial(String name) {
		return supportInterstitials.get(name);
	}
}
