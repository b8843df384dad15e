/*
 * Runs the Union banner adapter under Robolectric, fetched from the registry after init, with a
 * listener that counts load callbacks in loads. Idling the main looper delivers the stub request's
 * answer, so each test checks the adapter's state before and after its load finishes.
 */
package com.raldalin.unionAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.raldalin.banner.BannerAdapter;
import com.raldalin.util.BannerUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnionBannerTest {
	private Activity activity;
	private BannerAdapter banner;
	/**
	 * An array, so the listener lambda can change the count.
	 */
	private final int[] loads = new int[1];

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		new UnionBanner().init(activity);
		banner = BannerUtil.getInstance(activity).getSupportBanner("UnionBanner");
		banner.setAdListener(() -> loads[0]++);
	}

	@Test
	public void createdBannerLoadsAndClosingDropsIt() {
		View view = banner.create(activity);
		assertFalse(banner.preloadResult());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, loads[0]);
		assertTrue(banner.preloadResult());
		// create hands back the loaded view rather than a new one until closeAd drops it.
		assertSame(view, banner.create(activity));

		banner.closeAd();
		assertFalse(banner.preloadResult());
		assertNotSame(view, banner.create(activity));
	}

	@Test
	public void backgroundPreloadIsNotReportedToTheListener() {
		View view = banner.preload(activity);
		shadowOf(Looper.getMainLooper()).idle();
		// A load started by preload reaches no listener, yet the view still counts as loaded and
		// create reuses it.
		assertEquals(0, loads[0]);
		assertTrue(banner.preloadResult());
		assertSame(view, banner.create(activity));
	}
}
