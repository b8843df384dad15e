/*
 * Small working replacement of the Union SDK's byte buffer: size counts the bytes held and not yet
 * written to the sink.
 */
package com.ucweb.union.base.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Buffer {
    public long size;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    void write(byte[] data) {
        bytes.write(data, 0, data.length);
        size += data.length;
    }

    void writeTo(OutputStream out) throws IOException {
        bytes.writeTo(out);
        bytes.reset();
        size = 0;
    }
}
