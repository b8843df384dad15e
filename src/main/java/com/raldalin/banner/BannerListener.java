package com.raldalin.banner;

/**
 * Listener of the app that shows a banner; an adapter calls it when its banner has loaded.
 */
public interface BannerListener {
	/**
	 * UnionBanner's tests expect this only for create(), never for preload().
	 */
	void onAdLoaded();
}
