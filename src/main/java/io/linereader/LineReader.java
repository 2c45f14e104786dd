/*
 * Reads US-ASCII lines from a stream through an 8192-byte buffer, where pos and end bound the
 * unread bytes. A line whose line feed is already buffered is decoded in place. Otherwise its
 * pieces are gathered in a growing byte stream across refills. readLine and close both lock on the
 * stream, and a null buffer marks the reader as closed.
 */
package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class LineReader
implements Closeable {
    public int pos;
    public int end;
    public final InputStream stream;
    public final Charset charset;
    public byte[] buf;

    public LineReader(FileInputStream inputStream, Charset charset) {
        // Only US-ASCII is accepted. A null charset throws NullPointerException, and any other
        // charset throws IllegalArgumentException.
        Objects.requireNonNull(charset);
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = inputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buffer = this.buf;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // pos and end start at 0, so the first call always refills. End of stream here throws
            // EOFException instead of returning null.
            if (this.pos >= this.end) {
                int read = this.stream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            for (int i = this.pos; i != this.end; i++) {
                if (this.buf[i] == 10) {
                    int start = this.pos;
                    // Drop a carriage return that precedes the line feed
                    int lineEnd = (i != start && this.buf[i - 1] == 13) ? i - 1 : i;
                    String line = new String(this.buf, start, lineEnd - start, this.charset.name());
                    this.pos = i + 1;
                    return line;
                }
            }
            // A CR that ends one chunk, with its LF starting the next, is stripped by toString.
            // For example, chunk "ab\r" followed by "\nxy" leaves "ab\r" in out, adds nothing
            // because i equals pos, and returns "ab".
            ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                @Override
                public final String toString() {
                    // Drop a trailing carriage return
                    int length = count > 0 && buf[count - 1] == 13 ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(this.buf, this.pos, this.end - this.pos);
                // With end set to -1, a read that throws leaves pos >= end, so the next call
                // refills instead of returning bytes already copied into out.
                this.end = -1;
                int read = this.stream.read(this.buf, 0, this.buf.length);
                if (read == -1) {
                    // End of stream in the middle of a line throws, and the bytes already gathered
                    // are dropped.
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int i = 0; i != this.end; i++) {
                    if (this.buf[i] == 10) {
                        if (i != this.pos) {
                            out.write(this.buf, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        InputStream inputStream = this.stream;
        synchronized (inputStream) {
            // Only the first close closes the stream; later calls do nothing.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
            return;
        }
    }
}
