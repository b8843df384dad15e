/*
 * Background step of the owner's scan: ensures both directories exist, lets the subclass pick a
 * cache file matching the prefix, then posts state 3 so the main thread opens it.
 */
package com.ucweb.union.cache;

import com.ucweb.union.ads.SdkUtils;
import com.ucweb.union.base.event.message.StateMessage;

import java.io.File;

final class FileScanTask implements Runnable {
	private LogCacheWriter owner;

	FileScanTask(LogCacheWriter cacheWriter) {
		this.owner = cacheWriter;
	}

	@Override
	public final void run() {
		SdkUtils.ensureDir(this.owner.cacheDir);
		SdkUtils.ensureDir(this.owner.uploadDir);
		File[] listFiles = new File(this.owner.cacheDir).listFiles(new PrefixFileFilter(this.owner.logPrefix));
		this.owner.pendingFile = this.owner.selectFile(listFiles);
		this.owner.getEventBus().post(new StateMessage(this.owner, 3, 0));
	}
}
