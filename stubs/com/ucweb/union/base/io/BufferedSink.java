/*
 * Small working replacement of the Union SDK's buffered sink: text is held in a Buffer and
 * written to the sink when the buffer fills, on flush() and on close().
 */
package com.ucweb.union.base.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class BufferedSink implements Closeable {
    private static final int BUFFER_LIMIT = 8192;
    private final OutputStream sink;
    private final Buffer buffer = new Buffer();

    BufferedSink(OutputStream sink) {
        this.sink = sink;
    }

    public BufferedSink writeUtf8(String text) throws IOException {
        buffer.write(text.getBytes(StandardCharsets.UTF_8));
        if (buffer.size >= BUFFER_LIMIT) {
            buffer.writeTo(sink);
        }
        return this;
    }

    public Buffer buffer() {
        return buffer;
    }

    public void flush() throws IOException {
        buffer.writeTo(sink);
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            sink.close();
        }
    }
}
