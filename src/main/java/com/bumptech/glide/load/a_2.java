/*
 * Asks an ordered list of image header parsers, one at a time, for an image's orientation or type,
 * and returns the first answer that is not the "no result" value (-1 or UNKNOWN). The two stream
 * variants wrap a stream that lacks mark support in a MarkableInputStream backed by the pool, mark
 * it once, and reset it after every parser so that each parser reads from the same start. The
 * ByteBuffer variant rewinds the buffer between parsers instead.
 */
package com.bumptech.glide.load;

import pool.BufferPool;

import stream.MarkableInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {
    public static int a(BufferPool pool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        // A null stream gives -1 without consulting any parser.
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableInputStream(inputStream, pool);
        }
        // The limit is 5 MiB (5 * 1024 * 1024 bytes). By the InputStream contract, reset may fail
        // if a parser reads more than this past the mark.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int orientation = imageHeaderParser.c(inputStream, pool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // This runs on a hit, a miss, or an exception alike. The next parser and the
                // caller both get the stream back at the mark.
                inputStream.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType b(BufferPool pool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.b(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.a(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Restores the buffer before the next parser whether or not this one found a type,
                // because a parser may have moved its position.
                buffers.ByteBuffers.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
