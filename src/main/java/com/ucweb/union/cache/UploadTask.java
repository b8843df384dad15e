package com.ucweb.union.cache;

import com.ucweb.union.base.event.message.StateMessage;

/**
 * Worker task that closes the current file and moves it to uploadDir, then posts state 10 back to
 * the writer.
 */
final class UploadTask implements Runnable {
	private LogCacheWriter owner;

	UploadTask(LogCacheWriter cacheWriter) {
		this.owner = cacheWriter;
	}

	@Override
	public final void run() {
		// Runs on the worker; the file is closed before state 10 is posted.
		this.owner.closeCurrent();
		// The writer learns that the move finished only through this message.
		this.owner.getEventBus().post(new StateMessage(this.owner, 10, 0));
	}
}
