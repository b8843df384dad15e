/*
 * Adapts the SDK's banner view to the BannerAdapter contract. init reads the "unionBannerId"
 * property and registers this adapter with BannerUtil only when the id is non-empty. preload
 * builds a new BannerAdView, attaches a listener and starts loading; create returns that view once
 * loaded or otherwise calls preload. The isLoaded and isShow flags are shared with the listener,
 * so onAdLoaded notifies the outer listener only between create and closeAd.
 */
package com.raldalin.unionAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.raldalin.banner.BannerAdapter;
import com.raldalin.util.BannerUtil;
import com.raldalin.util.PropertyUtil;
import com.ucweb.union.ads.Ad;
import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdListener;
import com.ucweb.union.ads.AdRequest;
import com.ucweb.union.ads.BannerAdView;

public class UnionBanner extends BannerAdapter {
	private Context mAppContext;
	private String AppId;
	private BannerAdView adView;
	boolean isLoaded = false;
	boolean isShow = false;

	@Override
	public View create(Activity activity) {
		isShow = true;
		Log.e("unionBanner", "create");
		// Reuses the preloaded view only after loading has finished; otherwise a new view is built
		// and returned at once, still loading.
		if (isLoaded && adView != null) {
			return adView;
		}
		return preload(activity);
	}
	
	@Override
	public boolean preloadResult() {
		return isLoaded;
	}
	@Override
	public String getTag() {
		return "unionBanner";
	}

	@Override
	public void destroy() {
		mAppContext = null;
		AppId = null;
		isLoaded = false;
		isShow = false;
		Log.i("unionBanner", "unionBanner destroy complete");
	}

	@Override
	public void init(Context context) {
		mAppContext = context.getApplicationContext();
		AppId = PropertyUtil.getPropertyDefault(mAppContext, "unionBannerId", "");
		if("".equals(AppId)){
			Log.e("unionBanner", "app_id is not exit");
		}else{
			Log.i("unionBanner", "unionBannerId:" + AppId);
			BannerUtil.getInstance(mAppContext).addSupportBanner("UnionBanner",this);
			Log.i("unionBanner", "unionBanner init success");
		}
	}

	@Override
	public View preload(final Activity activity) {
		// Each call replaces adView, so create afterwards hands out this newest view rather than
		// any returned earlier.
		adView = new BannerAdView(activity);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdShowed(Ad ad) {
				Log.i("unionB", "onAdShowed");
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				Log.i("unionB", "onAdLoaded");
				isLoaded = true;
				if(getAdListener() != null && isShow){
					getAdListener().onAdLoaded();
				}
			}
			
			@Override
			public void onAdError(Ad ad, AdError error) {
				Log.i("unionB", "onAdError" + error.getErrorMessage()+"　　"+ error.getErrorCode());
			}
			
			@Override
			public void onAdClosed(Ad ad) {
				Log.i("unionB", "onAdClosed");
				// A closed banner starts a new load with the same activity, so another view is
				// already loading when one is needed again.
				preload(activity);
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				Log.i("unionB", "onAdClicked");
			}
		});
		AdRequest adRequest = AdRequest.newBuilder().appId(AppId).build();
		adView.loadAd(adRequest);
		return adView;
	}

	@Override
	public void closeAd() {
		this.isLoaded = false;
		this.isShow = false;
	}
	
}
