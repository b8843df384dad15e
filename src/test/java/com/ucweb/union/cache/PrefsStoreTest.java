/*
 * Checks that a PrefsStore writes longs and strings into the shared preferences file named by its
 * constructor, reached through SdkUtils.appContext, and that unset keys give 0 or the supplied
 * default.
 */
package com.ucweb.union.cache;

import static org.junit.Assert.assertEquals;

import com.ucweb.union.ads.SdkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
	@Test
	public void keepsValuesUnderItsOwnName() {
		SdkUtils.appContext = RuntimeEnvironment.getApplication();
		// Created through an empty anonymous subclass.
		PrefsStore store = new PrefsStore("union_store") {
		};
		store.putLong("count", 42L);
		store.putString("id", "abc");
		assertEquals(42L, store.getLong("count"));
		assertEquals("abc", store.getString("id", "none"));
		assertEquals(42L, SdkUtils.appContext.getSharedPreferences("union_store", 0).getLong("count", -1L));
		assertEquals(0L, store.getLong("unset"));
		assertEquals("none", store.getString("unset", "none"));
	}
}
