package com.ucweb.union.cache;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files whose name starts with the prefix.
 */
final class PrefixFileFilter implements FilenameFilter {
	private final String prefix;

	PrefixFileFilter(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public final boolean accept(File dir, String name) {
		// Case-sensitive, and a name equal to the prefix is accepted too.
		return name.startsWith(this.prefix);
	}
}
