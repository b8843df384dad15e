package com.ucweb.union.cache;

/**
 * Event that a cache component posts on its bus: the component and a code (-100 ready, -101 file
 * finished, -102 lines flushed).
 */
public class CacheEvent {
	public final Object source;
	/**
	 * The tests expect -100 on open, -102 on write and -101 on close.
	 */
	public final int code;

	public CacheEvent(Object source, int code) {
		this.source = source;
		this.code = code;
	}
}
