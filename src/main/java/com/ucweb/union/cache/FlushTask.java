/*
 * Drains the owner's queued lines into its writer on a worker thread, ignoring write errors. It
 * then flushes and posts state 6 when shouldRotate accepts the file length plus still-buffered
 * bytes, otherwise state 7.
 */
package com.ucweb.union.cache;

import com.ucweb.union.base.event.message.StateMessage;

import java.io.IOException;

final class FlushTask implements Runnable {
	private LogCacheWriter owner;

	FlushTask(LogCacheWriter cacheWriter) {
		this.owner = cacheWriter;
	}

	@Override
	public final void run() {
		while (!this.owner.pendingLines.isEmpty()) {
			try {
				this.owner.writer.writeUtf8(this.owner.pendingLines.poll());
			} catch (IOException e) {
			}
		}
		try {
			this.owner.writer.flush();
		} catch (IOException e2) {
		}
		boolean rotate = this.owner.shouldRotate(this.owner.currentFile.length() + this.owner.writer.buffer().size);
		this.owner.getEventBus().post(new StateMessage(this.owner, rotate ? 6 : 7, 0));
	}
}
