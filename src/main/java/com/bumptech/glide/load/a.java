/*
 * Asks a list of header parsers, one at a time, for an image's orientation or type, and returns
 * the first answer that is not the "unknown" value. The stream variants wrap a stream that cannot
 * be marked in a pooled buffered stream. They mark it once and reset it after every parser, so
 * each parser reads from the same starting point. The buffer variant rewinds instead. A null input
 * returns -1 or UNKNOWN without consulting any parser, and so does an empty parser list.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a {
    /**
     * Returns -1 both for a null stream and when no parser reports an orientation. A parser
     * returning -1 passes the turn to the next parser.
     */
    public static int a(ArrayPool imageResourceSource, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        int orientation;
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            // reset() needs mark support, so an unmarkable stream is wrapped here, with its buffer
            // drawn from the pool.
            inputStream = new RecyclableBufferedInputStream(inputStream, imageResourceSource);
        }
        // Allows each parser to read up to 5 MB before the stream is reset for the next one.
        inputStream.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            try {
                orientation = ((ImageHeaderParser) list.get(index)).getOrientation(inputStream, imageResourceSource);
            } finally {
                // The reset runs even when a parser throws. The exception still propagates, so no
                // later parser is tried.
                inputStream.reset();
            }
            // For example, if the first parser gives -1 and the second gives a real value, the
            // loop returns the second parser's value without asking any parser after it.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Takes no pool because nothing needs wrapping. The buffer's position is what each parser
     * reads from.
     */
    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int index = 0; index < size; index++) {
            try {
                ImageHeaderParser.ImageType type = list.get(index).getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinds the buffer so the next parser starts at the beginning.
                byteBuffer.rewind();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same flow as the orientation lookup, but it stops at the first type that is not UNKNOWN.
     */
    public static ImageHeaderParser.ImageType c(ArrayPool imageResourceSource, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, imageResourceSource);
        }
        // Allows each parser to read up to 5 MB before the stream is reset for the next one.
        inputStream.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            try {
                ImageHeaderParser.ImageType type = list.get(index).getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
