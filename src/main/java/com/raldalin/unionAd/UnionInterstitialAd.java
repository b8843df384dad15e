/*
 * Wraps the SDK's interstitial ad behind InterstitialAdapter. init reads the "unionId" property
 * and registers with InterstitialUtil only for a non-empty id. preload creates a new
 * InterstitialAd whose listener sets isLoaded, retries failed loads and reloads after a close.
 * show displays the current ad only if it has loaded and then always preloads again, so
 * interstitialAd usually points at the next ad rather than the one on screen.
 */
package com.raldalin.unionAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.raldalin.interstitial.InterstitialAdapter;
import com.raldalin.util.InterstitialUtil;
import com.raldalin.util.PropertyUtil;
import com.ucweb.union.ads.Ad;
import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdListener;
import com.ucweb.union.ads.AdRequest;
import com.ucweb.union.ads.InterstitialAd;

public class UnionInterstitialAd extends InterstitialAdapter{
	private InterstitialAd interstitialAd = null;
	private String mAppId;
	private Context mAppContext;
	private boolean isAdClosed = true;
	boolean isLoaded = false;
	private boolean isShow = false;
	/**
	 * Counts failed loads for the retry rule in onAdError and is never reset on success. For
	 * example, failures one and two each retry, while the third sets it back to 0 and stops.
	 */
	int loadTimes  = 0;

	@Override
	public void resume(Activity activity) {
		
	}

	@Override
	public void preload(final Activity activity) {
		Log.i("unionI", "preload");
		// The listener reads this field, which later preload calls overwrite, while each listener
		// keeps the activity it was created with.
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdShowed(Ad ad) {
				Log.i("unionI", "onAdShowed");
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				Log.i("unionI", "onAdLoaded");
				isLoaded = true;
			}
			
			@Override
			public void onAdError(Ad ad, AdError error) {
				Log.i("unionI", "onAdError"+ error.getErrorCode()+error.getErrorMessage());
				loadTimes++;
				// retry up to three times, then reset the counter
				if (loadTimes<3) {
					preload(activity);
				}else{
					loadTimes = 0;
				}
			}
			
			@Override
			public void onAdClosed(Ad ad) {
				Log.i("unionI", "onAdClosed");
				// show() has already replaced the closed ad with the next load, which stays.
				if (interstitialAd != null && ad != interstitialAd) {
					return;
				}
				isLoaded = false;
				preload(activity);
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				Log.i("unionI", "onAdClicked");
			}
		});
		AdRequest adRequest = AdRequest.newBuilder().appId(mAppId).build();
		interstitialAd.loadAd(adRequest);
	}
	
	@Override
	public boolean preloadResult() {
		return false;
	}

	@Override
	public void show(Activity activity) {
		Log.i("unionI", "unionStart");
		isAdClosed = false;
		if (isLoaded && interstitialAd != null) {
			Log.i("unionI", "isLoaded is true");
			interstitialAd.show();
			// Cleared right after showing so the same ad is not shown twice; the preload below
			// loads its replacement.
			isLoaded = false;
		}
		preload(activity);
	}

	@Override
	public String getTag() {
		return "union";
	}

	@Override
	public void destroy() {
		isAdClosed = true;
		if(interstitialAd != null){
			interstitialAd = null;
		}
		Log.i("unionI", "unionI destroy");
	}

	@Override
	public void init(Context context) {
		mAppContext = context.getApplicationContext();
		mAppId = PropertyUtil.getPropertyDefault(mAppContext,"unionId","");
		if (mAppId == null || "".equals(mAppId)) {
			Log.e("unionI", "unionid is not exist");
		} else {
			Log.i("unionI", "unionid:" + mAppId);
			Log.i("unionI", "unon init complete");
			InterstitialUtil.getInstance(mAppContext).addSupportInterstitial("UnionInterstitialAd", this);
		}
	}
	
	@Override
	public void setAdClosed(boolean _isAdClosed) {
		isAdClosed = _isAdClosed;
	}
	
}
