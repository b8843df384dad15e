/*
 * Queues log lines and writes them to files in cacheDir through a state machine driven by
 * StateMessage events handled on the main thread. Scanning, flushing and uploading run on the
 * shared executor and report back by posting the next state. The volatile flags expose progress to
 * other threads. Subclasses choose the file to resume and decide when a file is full. Finished
 * files move to uploadDir, and CacheEvent codes -100, -101 and -102 follow a completed scan, a
 * dropped current file and a written-out queue.
 */
package com.ucweb.union.cache;

import com.ucweb.union.ads.SdkUtils;
import com.ucweb.union.base.event.message.StateMessage;
import com.ucweb.union.base.io.BufferedSink;
import com.ucweb.union.base.io.Streams;
import com.ucweb.union.base.stats.StatsRecorder;
import com.ucweb.union.base.thread.TaskExecutor;
import com.ucweb.union.base.util.SdkEnv;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class LogCacheWriter extends CacheComponent {
	private static TaskExecutor sExecutor;
	public volatile boolean scanning;
	public volatile boolean ready;
	public volatile boolean writing;
	public volatile boolean closing;
	File currentFile;
	BufferedSink writer;
	private int state;
	File pendingFile;
	private final Runnable scanTask;
	public final ConcurrentLinkedQueue<String> pendingLines;
	private final Runnable flushTask;
	private final Runnable uploader;
	public final String logPrefix;
	final String cacheDir;
	public final String uploadDir;

	static {
		sExecutor = TaskExecutor.DEFAULT;
	}

	public LogCacheWriter(String prefix, String cacheDir, String uploadDir) {
		this.scanTask = new FileScanTask(this);
		this.pendingLines = new ConcurrentLinkedQueue<>();
		this.flushTask = new FlushTask(this);
		this.uploader = new UploadTask(this);
		this.logPrefix = prefix;
		this.cacheDir = cacheDir;
		this.uploadDir = uploadDir;
		// Registering here lets onEventMainThread receive the StateMessages that the tasks post.
		getEventBus().register(this);
	}

	private static BufferedSink openWriter(File file) {
		BufferedSink sink = null;
		if (file != null) {
			try {
				// Append mode keeps earlier lines of a resumed file; an unopenable path yields
				// null instead of an exception.
				sink = Streams.buffer(Streams.sink(new FileOutputStream(file, true)));
			} catch (FileNotFoundException e) {
			}
		}
		return sink;
	}

	private void discardCurrent() {
		// Stats are recorded against the file's name inside uploadDir. Clearing writer and
		// currentFile makes the next state 4 create a fresh timestamped file.
		new StatsRecorder().record(-1000, new File(this.uploadDir, this.currentFile.getName()));
		this.currentFile = null;
		this.writer = null;
		postEvent(new CacheEvent(this, -101));
	}

	public abstract File selectFile(File[] files);

	public final void moveToUpload(File file) {
		SdkEnv.checkWorkerThread();
		file.renameTo(new File(this.uploadDir, file.getName()));
	}

	public abstract boolean shouldRotate(long size);

	public final void closeCurrent() {
		SdkEnv.checkWorkerThread();
		if (this.writer != null) {
			SdkUtils.closeQuietly(this.writer);
		}
		if (this.currentFile != null) {
			moveToUpload(this.currentFile);
		}
	}

	public void onEventMainThread(StateMessage message) {
		if (message.isTarget(this)) {
			this.state = message.what;
			int result = message.arg;
			// Steps through the states until a background task has been started (result 1) or no state is queued
			do {
				int current = this.state;
				// Each step must set the next state or the loop ends. Result 1 also ends it,
				// leaving the started task to post the next message.
				this.state = 0;
				switch (current) {
				case 1:
					this.scanning = true;
					this.ready = false;
					this.writer = null;
					this.currentFile = null;
					this.pendingFile = null;
					this.state = 2;
					result = 0;
					break;
				case 2:
					sExecutor.execute(this.scanTask);
					result = 1;
					break;
				case 3:
					this.scanning = false;
					this.ready = true;
					this.currentFile = this.pendingFile;
					this.writer = openWriter(this.pendingFile);
					postEvent(new CacheEvent(this, -100));
					break;
				case 4: {
					this.writing = true;
					if (this.writer == null) {
						this.currentFile = new File(this.cacheDir,
								this.logPrefix + "-" + SdkEnv.getSessionId() + "-" + System.currentTimeMillis());
						this.writer = openWriter(this.currentFile);
					}
					// Example: if openWriter returned null, result -1 sends case 7 to its default
					// branch, which drops every queued line.
					boolean canFlush = this.writer != null && !this.pendingLines.isEmpty();
					this.state = canFlush ? 5 : 7;
					if (canFlush) {
						result = 0;
					} else {
						result = -1;
					}
					break;
				}
				case 5:
					sExecutor.execute(this.flushTask);
					result = 1;
					break;
				case 6:
					discardCurrent();
					this.state = 7;
					result = 2;
					break;
				case 7:
					this.writing = false;
					switch (result) {
					case 0:
					case 2:
						// Lines queued while the flush ran start another write before any close is
						// handled.
						if (!this.pendingLines.isEmpty()) {
							this.state = 4;
							continue;
						}
						if (this.closing) {
							this.state = 8;
							result = 0;
							continue;
						}
						if (result == 0) {
							postEvent(new CacheEvent(this, -102));
						}
						continue;
					default:
						this.pendingLines.clear();
						continue;
					}
				case 8: {
					this.writing = true;
					this.closing = true;
					boolean hasFile = this.currentFile != null;
					// Without a current file, result -1 makes case 10 skip discardCurrent, which
					// needs the file's name.
					this.state = hasFile ? 9 : 10;
					if (hasFile) {
						result = 0;
					} else {
						result = -1;
					}
					break;
				}
				case 9:
					sExecutor.execute(this.uploader);
					result = 1;
					break;
				case 10:
					this.writing = false;
					this.closing = false;
					if (result == 0) {
						discardCurrent();
					}
					if (!this.pendingLines.isEmpty()) {
						this.state = 4;
					}
					break;
				default:
					break;
				}
			} while (result != 1 && this.state != 0);
			return;
		}
	}
}
