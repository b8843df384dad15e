/*
 * Small working replacement of the Union SDK's stream helpers: an output stream is the sink, and
 * buffer() wraps it in a BufferedSink.
 */
package com.ucweb.union.base.io;

import java.io.OutputStream;

public final class Streams {
    private Streams() {
    }

    public static OutputStream sink(OutputStream out) {
        return out;
    }

    public static BufferedSink buffer(OutputStream sink) {
        return new BufferedSink(sink);
    }
}
