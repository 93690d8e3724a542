/*
 * One ResourceDecoder whose kind chooses the input type and decoding: 0 sniffs a ByteBuffer for
 * WebP, PNG, GIF or HEIF and wraps a frame decoder, 1 wraps a File, 2 parses an SVG stream, 3
 * wraps a Bitmap and any other kind wraps a Drawable. handles accepts every input except for kind
 * 0, where the DecodeOptions flags decide; decode returns the matching resource or null when
 * nothing fits.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDataDecoder implements ResourceDecoder {

    public final int kind;

    public ImageDataDecoder(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handles(final Object o, final Options options) {
        final int kind = this.kind;
        boolean b = true;
        switch (kind) {
            default: {
                final Drawable drawable = (Drawable) o;
                return true;
            }
            case 0: {
                final ByteBuffer byteBuffer = (ByteBuffer) o;
                // Handled only when one of the detected formats is not switched off in the options.
                if (((Boolean) options.get(DecodeOptions.WEBP)).booleanValue() || !ScreenContent.isWebp(new ByteBufferReader(byteBuffer))) {
                    if (((Boolean) options.get(DecodeOptions.PNG)).booleanValue() || !BorderKt.isPng(new ByteBufferReader(byteBuffer))) {
                        if (((Boolean) options.get(DecodeOptions.GIF)).booleanValue() || !ComposeUiUtils.isGif(new ByteBufferReader(byteBuffer))) {
                            if (((Boolean) options.get(DecodeOptions.HEIF)).booleanValue() || !ComponentLocator.isHeif(new ByteBufferReader(byteBuffer))) {
                                b = false;
                            }
                            return b;
                        }
                    }
                }
                return true;
            }
            case 1: {
                final File file = (File) o;
                return true;
            }
            case 2: {
                ((InputStream) o).getClass();
                return true;
            }
            case 3: {
                final Bitmap bitmap = (Bitmap) o;
                return true;
            }
        }
    }

    @Override
    public final DecodedImage decode(final Object o, int i, final int n, final Options options) throws IOException {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final Drawable drawable = (Drawable) o;
                // A null drawable yields a null resource.
                return drawable != null ? new DrawableResource(drawable, 1) : null;
            }
            case 0: {
                final ByteBuffer byteBuffer = (ByteBuffer) o;
                final ByteBufferSource byteBufferSource = new ByteBufferSource(byteBuffer, 0);
                FrameDecoder frameDecoder;
                // Checked in the order WebP, PNG, GIF, HEIF, each with a fresh reader; the first
                // match picks the decoder, and a buffer matching none yields null.
                if (ScreenContent.isWebp(new ByteBufferReader(byteBuffer))) {
                    frameDecoder = new WebpAnimationDecoder(byteBufferSource);
                }
                else if (BorderKt.isPng(new ByteBufferReader(byteBuffer))) {
                    frameDecoder = new PngDecoder(byteBufferSource);
                }
                else {
                    if (ComposeUiUtils.isGif(new ByteBufferReader(byteBuffer))) {
                        frameDecoder = new GifDecoder(byteBufferSource);
                    }
                    else {
                        if (!ComponentLocator.isHeif(new ByteBufferReader(byteBuffer))) {
                            return null;
                        }
                        final HeifDecoder heifDecoder = new HeifDecoder(byteBufferSource);
                        heifDecoder.extraData = null;
                        frameDecoder = heifDecoder;
                    }
                }
                // The buffer limit is passed as the resource size.
                return new ImageFrameResource(frameDecoder, byteBuffer.limit());
            }
            case 1: {
                return new FileResource((File) o);
            }
            case 2: {
                final InputStream inputStream = (InputStream) o;
                inputStream.getClass();
                try {
                    final SvgDocument parse = new SvgParser().parse(inputStream);
                    // Without a viewBox the document gets one from its own width and height at
                    // origin 0,0, so it can scale to the requested size. Example: a 50 by 50
                    // document decoded with i = 200 and n = 100 gets viewBox 0,0,50,50 and width
                    // and height specs of 200 and 100.
                    if (parse.getViewBox() == null) {
                        final float width = parse.getWidth();
                        final float height = parse.getHeight();
                        final SvgRootNode root = parse.root;
                        // Both root checks reject a parse with no root element before any root
                        // field is written.
                        if (root == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        root.viewBox = new MutableRect(0.0f, 0.0f, width, height);
                    }
                    final float widthSpec = i;
                    final SvgElement root2 = parse.root;
                    if (root2 == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    root2.widthSpec = new SvgLength(widthSpec);
                    root2.heightSpec = new SvgLength((float)n);
                    return new ImageResource(parse);
                }
                catch (SvgParseException ex) {
                    // Parse failures surface as IOException, the exception type decode declares,
                    // with the parse error kept as cause.
                    throw new IOException("Cannot load SVG from stream", ex);
                }
            }
            case 3: {
                return new ImageResource((Bitmap)o, 3);
            }
        }
    }
}
