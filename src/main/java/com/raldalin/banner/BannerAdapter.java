package com.raldalin.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Base of the banner adapters of each ad network; an adapter registers itself with BannerUtil in
 * init() and reports loads to the listener that the app sets.
 */
public abstract class BannerAdapter {
	/**
	 * Null until the app calls setAdListener, so getAdListener() can return null.
	 */
	private BannerListener adListener;

	public abstract void init(Context context);

	public abstract View preload(Activity activity);

	public abstract boolean preloadResult();

	public abstract View create(Activity activity);

	public abstract void closeAd();

	public abstract void destroy();

	public abstract String getTag();

	public BannerListener getAdListener() {
		return adListener;
	}

	/**
	 * Replaces any earlier listener; a null listener is stored as given.
	 */
	public void setAdListener(BannerListener listener) {
		this.adListener = listener;
	}
}
