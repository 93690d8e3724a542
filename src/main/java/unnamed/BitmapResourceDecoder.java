/*
 * Decodes image sources into resource holders, choosing its path from a mode fixed at
 * construction. Mode 0 hands an ImageDecoder.Source to the platform decoder, sized through a
 * header listener, and wraps the bitmap with a FileFactory. Mode 1 takes an already decoded bitmap
 * from a BitmapSource and wraps it with a BitmapPoolHandle. Any other mode reads an InputStream
 * fully into memory and passes the bytes to an ImageDataDecoder, so the delegate's actual type
 * must match the mode because every path casts it. handles() follows the same split: the first two
 * modes accept any source, while the stream path inspects header signatures.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapResourceDecoder
        implements ImageResourceDecoder {
    /**
     * Selects the decode path; 0 and 1 have their own branches, and any other value falls through
     * to the stream path in both decode and handles.
     */
    public final int mode;
    /**
     * Cast per mode to FileFactory, BitmapPoolHandle or ImageDataDecoder; a mismatch fails with
     * ClassCastException on the first decode.
     */
    public final Object delegate;

    public BitmapResourceDecoder(Object object, int n) {
        this.mode = n;
        this.delegate = object;
    }

    /**
     * Default setup is mode 0 with a fresh FileFactory, matching the cast in decodeSource.
     */
    public BitmapResourceDecoder() {
        this.mode = 0;
        this.delegate = new FileFactory();
    }

    /**
     * The source must be the type the mode expects, otherwise the cast throws ClassCastException.
     */
    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        switch (this.mode) {
            case 0: {
                return this.decodeSource((ImageDecoder.Source) source, width, height, options);
            }
            case 1: {
                Bitmap bitmap = ((BitmapSource) source).getBitmap();
                return BitmapResourceHolder.obtain((BitmapPoolHandle) this.delegate, bitmap);
            }
        }
        // Reached for every mode other than 0 and 1; the cast makes this call resolve to the
        // private InputStream overload.
        return this.decode((InputStream) source, width, height, options);
    }

    @Override
    public final boolean handles(Object object, DecodeOptions options) {
        switch (this.mode) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            default: {
                // Only the stream path inspects the data, and its answer also depends on the skip
                // flags in the options.
                return this.handles((InputStream) object, options);
            }
        }
    }

    public BitmapResourceHolder decodeSource(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        // The listener receives the requested width, height and options when the header is read,
        // before pixels are decoded; the log afterwards compares actual and requested sizes.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (ImageDecoder.OnHeaderDecodedListener) new TargetSizeHeaderListener(width, height, options));
        // Level 2 is Log.VERBOSE, so the size line appears only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] for [" + width + "x" + height + "]");
        }
        return new BitmapResourceHolder((FileFactory) this.delegate, bitmap);
    }

    private DecodedResource decode(InputStream inputStream, int n, int n2, DecodeOptions options) throws IOException {
        // The stream is copied in chunks of at most 16384 bytes until read returns -1; for example
        // a 40000-byte stream needs at least three reads before end of stream.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] byArr = null;
        try {
            byte[] byArrBuffer = new byte[16384];
            int n3;
            while ((n3 = inputStream.read(byArrBuffer)) != -1) {
                byteArrayOutputStream.write(byArrBuffer, 0, n3);
            }
            byteArrayOutputStream.flush();
            byArr = byteArrayOutputStream.toByteArray();
        }
        catch (IOException iOException) {
            // an unreadable stream yields no resource
        }
        // Null is returned when the byte copy failed; the delegate only ever receives the complete
        // copied data wrapped in a ByteBuffer.
        DecodedResource decodedResource = null;
        if (byArr != null) {
            decodedResource = ((ImageDataDecoder) this.delegate).decode(ByteBuffer.wrap(byArr), n, n2, options);
        }
        return decodedResource;
    }

    // handled when a detected format has not been switched off in the options
    private boolean handles(InputStream inputStream, DecodeOptions options) {
        // Checks run left to right and stop at the first match, and each check wraps the same
        // stream in its own new HeaderStreamReader.
        return (!((Boolean) options.get(DecodeFlags.SKIP_SCREEN_CONTENT)).booleanValue() && ScreenContent.hasSignature(new HeaderStreamReader(inputStream)))
                || (!((Boolean) options.get(DecodeFlags.SKIP_BORDER)).booleanValue() && BorderKt.hasSignature(new HeaderStreamReader(inputStream)))
                || (!((Boolean) options.get(DecodeFlags.SKIP_GIF)).booleanValue() && ComposeUiUtils.isGif(new HeaderStreamReader(inputStream)))
                || (!((Boolean) options.get(DecodeFlags.SKIP_COMPONENT)).booleanValue() && ComponentLocator.hasSignature(new HeaderStreamReader(inputStream)));
    }
}
