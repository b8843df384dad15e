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
		PrefsStore store = new PrefsStore("union_store") {
		};
		store.putLong2("count", 42L);
		store.putString2("id", "abc");
		assertEquals(42L, store.getLong2("count"));
		assertEquals("abc", store.getString2("id", "none"));
		assertEquals(42L, SdkUtils.appContext.getSharedPreferences("union_store", 0).getLong("count", -1L));
		assertEquals(0L, store.getLong2("unset"));
		assertEquals("none", store.getString2("unset", "none"));
	}
}
