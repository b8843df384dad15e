/*
 * Holds one lazily created registry that maps names to banner adapters, so one part of the app can
 * add an adapter under a name and another can fetch it by that same name.
 */
package com.raldalin.util;

import android.content.Context;

import com.raldalin.banner.BannerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one registry of the banner adapters that are set up, by name.
 */
public final class BannerUtil {
	private static BannerUtil sInstance;
	private final Map<String, BannerAdapter> supportBanners = new HashMap<>();

	private BannerUtil() {
	}

	/**
	 * Synchronized so that two threads making the first call together cannot each create a
	 * registry.
	 */
	public static synchronized BannerUtil getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new BannerUtil();
		}
		return sInstance;
	}

	public synchronized void addSupportBanner(String name, BannerAdapter banner) {
		supportBanners.put(name, banner);
	}

	public synchronized BannerAdapter getSupportBanner(String name) {
		return supportBanners.get(name);
	}
}
