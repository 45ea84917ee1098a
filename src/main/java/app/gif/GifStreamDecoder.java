/*
 * Glide decoder that turns an InputStream of GIF data into a GifDrawable by reading the whole
 * stream into memory and handing it to a ByteBuffer decoder. Glide calls handles first, which
 * checks the animation option and the header type found by the parsers. Then it calls decode,
 * which buffers the bytes and delegates. If reading fails, decode returns null instead of
 * throwing.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

/**
 * Decodes a {@link GifDrawable} from an {@link java.io.InputStream}
 * containing Gif data.
 */
public class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    /**
     * Header parsers that handles uses to identify the image type.
     */
    private final List<ImageHeaderParser> parsers;
    /**
     * Does the actual GIF decoding once the stream has been read into a ByteBuffer.
     */
    private final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    /**
     * Pool passed to header parsing for its temporary byte arrays.
     */
    private final ArrayPool arrayPool;

    public GifStreamDecoder(List<ImageHeaderParser> parsers,
                            ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        // The entire stream is read before decoding starts, so memory use grows with the size of
        // the GIF.
        byte[] data = inputStreamToBytes(source);
        // Null means the stream could not be read; returning null tells Glide this decoder
        // produced no resource.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // With animation disabled this returns false without reading the stream, so this decoder
        // only claims GIFs when DISABLE_ANIMATION is off.
        boolean isAnimationDisabled = options.get(GifOptions.DISABLE_ANIMATION);
        return !isAnimationDisabled
                && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    /**
     * Reads the bytes from the InputStream and returns them in a byte array, or null on a read error.
     */
    private static byte[] inputStreamToBytes(InputStream is) {
        // Reads in 16 KB chunks. For example, a 40000-byte stream whose reads each fill the buffer
        // is copied as 16384 + 16384 + 7232 bytes before read returns -1.
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            int nRead;
            byte[] data = new byte[bufferSize];
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            // The warning is logged only when the StreamGifDecoder tag is enabled at WARN level.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return buffer.toByteArray();
    }
}
