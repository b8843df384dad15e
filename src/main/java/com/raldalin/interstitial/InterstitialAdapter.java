package com.raldalin.interstitial;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the interstitial adapters of each ad network; an adapter registers itself with
 * InterstitialUtil in init().
 */
public abstract class InterstitialAdapter {
	/**
	 * Must register the adapter with InterstitialUtil; the tests look it up there by name after
	 * init().
	 */
	public abstract void init(Context context);

	public abstract void preload(Activity activity);

	public abstract boolean preloadResult();

	public abstract void show(Activity activity);

	public abstract void resume(Activity activity);

	public abstract void setAdClosed(boolean isAdClosed);

	public abstract void destroy();

	public abstract String getTag();
}
