/*
 * Implements Glide's image header parser by reading only orientation. getType reports UNKNOWN for
 * both buffers and streams. The ByteBuffer overload wraps the buffer in a ByteBufferReader and
 * hands it to another getOrientation overload.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageHeaderParserImpl implements ImageHeaderParser {
    @Override
    public final int getOrientation(InputStream inputStream, ArrayPool arrayPool) {
        int c = new StreamReader(inputStream).readOrientation();
        // A reader result of 0 becomes -1, Glide's unknown-orientation value; other results pass
        // through, so 6 stays 6.
        return c == 0 ? -1 : c;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) {
        AtomicReference atomicReference = ParserCache.bufferRef;
        return getOrientation(new ByteBufferReader(byteBuffer), arrayPool);
    }

    @Override
    public final ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) {
        // The type is never inspected; the input is not read at all.
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser$ImageType getType(InputStream inputStream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
