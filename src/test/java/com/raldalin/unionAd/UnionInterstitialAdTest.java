/*
 * Drives the Union interstitial adapter on Robolectric's main looper, where the stub request
 * answers. The tests inspect the adapter's isLoaded and loadTimes fields, the dialog the stub
 * shows, and the log lines under tag unionI. They cover show after a load, show with nothing
 * loaded, and repeated loads by an adapter that was never initialized.
 */
package com.raldalin.unionAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.raldalin.util.InterstitialUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnionInterstitialAdTest {
	private Activity activity;
	private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Runs whatever the activity setup posted, so later idles and single tasks only run the
		// adapter's work.
		mainLooper.idle();
	}

	private UnionInterstitialAd registered() {
		// init registers a new adapter under this name, replacing any earlier one, so each test
		// gets a fresh adapter.
		new UnionInterstitialAd().init(activity);
		return (UnionInterstitialAd) InterstitialUtil.getInstance(activity)
				.getSupportInterstitial("UnionInterstitialAd");
	}

	@Test
	public void showAfterLoadShowsTheAdAndClosingKeepsTheNextLoaded() {
		UnionInterstitialAd interstitial = registered();
		interstitial.preload(activity);
		mainLooper.idle();
		interstitial.show(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		mainLooper.idle();
		// the load that show() started has finished: closing the shown ad keeps it and loads no other
		ShadowLog.clear();
		dialog.dismiss();
		mainLooper.idle();
		assertTrue(interstitial.isLoaded);
		assertEquals(Collections.singletonList("onAdClosed"), ShadowLog.getLogsForTag("unionI").stream()
				.map(log -> log.msg).collect(Collectors.toList()));
	}

	@Test
	public void showWithNothingLoadedShowsNothingButStartsALoad() {
		UnionInterstitialAd interstitial = registered();
		interstitial.show(activity);
		assertNull(ShadowDialog.getLatestDialog());
		mainLooper.idle();
		assertTrue(interstitial.isLoaded);
	}

	@Test
	public void loadWithoutAppIdIsTriedThreeTimesThenStops() {
		UnionInterstitialAd interstitial = new UnionInterstitialAd();
		interstitial.preload(activity);
		// Each runOneTask delivers one error answer: the counter reads 1, then 2, then drops back
		// to 0 on the third, after which nothing more is queued.
		mainLooper.runOneTask();
		assertEquals(1, interstitial.loadTimes);
		mainLooper.runOneTask();
		assertEquals(2, interstitial.loadTimes);
		mainLooper.runOneTask();
		assertEquals(0, interstitial.loadTimes);
		assertTrue(mainLooper.isIdle());
		assertFalse(interstitial.isLoaded);
	}
}
