package com.raldalin.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the app's settings: a java.util.Properties file, config.properties, in the assets.
 */
public final class PropertyUtil {
	private static final String CONFIG_FILE = "config.properties";

	private PropertyUtil() {
	}

	// Returns def when the file or the key is missing
	public static String getPropertyDefault(Context context, String key, String def) {
		Properties properties = new Properties();
		// The asset is opened and parsed again on every call; nothing is cached.
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			// Properties.load(InputStream) reads the bytes as ISO 8859-1, with backslash escapes.
			properties.load(in);
		} catch (IOException e) {
			return def;
		}
		return properties.getProperty(key, def);
	}
}
