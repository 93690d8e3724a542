/*
 * Decodes an image source into a DecodedResource through Android's ImageDecoder, handing the work
 * to a BitmapResourceDecoder along with the requested width, height and options. The kind field
 * picks the source type: 0 takes a ByteBuffer as it is, and any other value first reads an
 * InputStream into a ByteBuffer.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapImageDecoder implements SourceDecoder {

    public final int kind;
    public final BitmapResourceDecoder delegate;

    public BitmapImageDecoder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 1:
                delegate = new BitmapResourceDecoder();
                break;
            default:
                delegate = new BitmapResourceDecoder();
        }
    }


    @Override
    public DecodedResource decode(Object source, int width, int height, Options options) throws IOException {
        BitmapResourceDecoder decoder = delegate;

        // The cast follows kind, so a source of the other type throws ClassCastException here.
        switch (this.kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) source;
                return decoder.decodeSource(ImageDecoder.createSource(buffer), width, height, options);
            default:
                InputStream stream = (InputStream) source;
                return decoder.decodeSource(ImageDecoder.createSource(StreamBuffers.toByteBuffer(stream)), width, height, options);
        }
    }

    @Override
    public boolean handles(Object source, Options options) {
        // Accepts every source whose cast for this kind succeeds; a source of the wrong type
        // throws instead of returning false.
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                return true;
            default:
                InputStream inputStream = (InputStream) source;
                return true;
        }
    }

}
