/*
 * Decodes WebP files into frames for an animation decoder. parseHeader checks the RIFF and WEBP
 * signatures and reads every chunk. From them it records canvas size, transparency, background
 * colour and frame count, and builds the frame list. A still image gets one frame that covers the
 * whole canvas. drawFrame restores the previous composed image from pixelBuffer, clears what must
 * be cleared, draws the given frame over it and saves the result back. parseHeader must run before
 * drawFrame, because it creates the drawing paint and sets the canvas size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;

public final class WebpAnimationDecoder extends AnimationDecoder {

    /**
     * Clears areas with SRC mode, so pixels are replaced, not blended. It uses transparent for
     * images with alpha and the background colour otherwise.
     */
    public final Paint clearPaint = new Paint();
    public Paint paint;
    public int frameCount;
    public int canvasWidth;
    public int canvasHeight;
    public boolean transparent;
    public int backgroundColor;
    public BufferPool bufferPool;

    public WebpAnimationDecoder(DecoderConfig config) {
        super(config);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    @Override
    public final Reader createReader(ReaderSource source) {
        return new FourCcReader(source);
    }

    @Override
    public final BufferPoolBase getBufferPool() {
        if (bufferPool == null) {
            // Created on first request with the same argument that drawFrame uses when it finds
            // the pool unset.
            bufferPool = new BufferPool(7);
        }
        return bufferPool;
    }

    @Override
    public final int getFrameCount() {
        return frameCount;
    }

    @Override
    public final Rect parseHeader(Reader reader) throws IOException {
        FourCcReader fourCcReader = (FourCcReader) reader;

        if (!fourCcReader.matchesFourCc("RIFF")) {
            throw new InvalidWebpException();
        }
        // Skips the 4-byte RIFF size field that sits between the two signatures.
        fourCcReader.skip(4L);
        if (!fourCcReader.matchesFourCc("WEBP")) {
            throw new InvalidWebpException();
        }

        ArrayList<Chunk> chunks = new ArrayList<>();
        // All chunks are collected before any is interpreted, and frames keep the order in which
        // they appear in the file.
        while (fourCcReader.available() > 0) {
            Chunk ck = ScreenContent.readChunk(fourCcReader);
            chunks.add(ck);
        }
        boolean animated = false;
        boolean hasVP8X = false;
        for (Chunk chunk : chunks) {
            if (chunk instanceof VP8XChunk) {
                canvasWidth = ((VP8XChunk) chunk).width;
                canvasHeight = ((VP8XChunk) chunk).height;
                // transparent is true only when bit 0x10 of the VP8X flags is set.
                transparent = ((((VP8XChunk) chunk).flags & 0x10) == 16);
                hasVP8X = true;
            } else if (chunk instanceof AlphaChunk) {
                // This chunk type alone marks the file as animated. It also supplies the
                // background colour and frame count.
                animated = true;

                backgroundColor = ((AlphaChunk) chunk).color;
                frameCount = ((AlphaChunk) chunk).frameCount;
            } else if (chunk instanceof AnimationChunk) {

                frames.add(new AnimationFrame(fourCcReader, (AnimationChunk) chunk));

            }
        }
        // Without that chunk the file is handled as one still frame. If there is no VP8X chunk
        // either, the size comes from decoding only the image bounds.
        if (!animated) {
            if (!hasVP8X) {

                // read only the image bounds of a still picture
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds, decodeStream fills outWidth and outHeight without
                // allocating pixels.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeStream(fourCcReader.toInputStream(), null, options);
                canvasWidth = options.outWidth;
                canvasHeight = options.outHeight;
            }

            Frame frame = new StaticFrame(fourCcReader, 0);
            frame.frameWidth = canvasWidth;
            frame.frameHeight = canvasHeight;
            frames.add(frame);
            frameCount = 1;
        }

        paint = new Paint();
        paint.setAntiAlias(true);

        // For opaque images the clearing paint uses the background colour, so cleared areas show
        // the background instead of transparency.
        if (!transparent) {
            clearPaint.setColor(backgroundColor);
        }

        return new Rect(0, 0, canvasWidth, canvasHeight);
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final void drawFrame(Frame frame) {

        // Nothing is drawn while bounds are unset or empty.
        boolean validCanvas = bounds != null && bounds.width() > 0 && bounds.height() > 0;
        if (!validCanvas) {
            return;
        }

        // The canvas is the bounds divided by sampleSize with integer division: 400×300 at sample
        // size 2 gives 200×150.
        Bitmap canvasBmp = createBitmap(bounds.width() / this.sampleSize, bounds.height() / this.sampleSize);


        if (canvasBmp == null) {
            return;
        }

        // A Canvas is cached for each bitmap, so a reused bitmap keeps its Canvas.
        Canvas canvas = (Canvas) canvasCache.get(canvasBmp);
        if (canvas == null) {
            canvas = new Canvas(canvasBmp);
            canvasCache.put(canvasBmp, canvas);
        }

        ((Buffer) pixelBuffer).rewind();
        // pixelBuffer holds the previous composed frame. It is rewound so the copy starts at its
        // first byte.
        canvasBmp.copyPixelsFromBuffer(pixelBuffer);

        // The first frame starts from a cleared canvas: transparent, or the background colour when
        // the image is opaque.
        if (currentFrame == 0) {
            if (transparent) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
            } else {
                canvas.drawColor(backgroundColor, PorterDuff.Mode.SRC);
            }
        } else {

            Frame lastFrame = (Frame) this.frames.get(currentFrame - 1);

            if (lastFrame instanceof AnimationFrame) {

                // When the previous frame's blend flag is set, its area is cleared before this
                // frame is drawn. Offsets are doubled, but widths are not, before dividing by
                // sampleSize: frameX 10 and width 50 at sample size 2 give left 10 and right (20 +
                // 50) / 2 = 35.
                if (((AnimationFrame) lastFrame).blend) {
                    float scale = this.sampleSize;
                    canvas.drawRect(
                            lastFrame.frameX * 2.0F / scale,
                            lastFrame.frameY * 2.0F / scale,
                            (lastFrame.frameX * 2 + lastFrame.frameWidth) / scale,
                            (lastFrame.frameY * 2 + lastFrame.frameHeight) / scale,
                            clearPaint);
                }
            }
        }

        // A frame with zero width or height gets no scratch bitmap, and null is passed to draw.
        boolean isValidFrame = frame.frameWidth > 0 && frame.frameHeight > 0;
        Bitmap frameBitmap;
        if (isValidFrame) {
            frameBitmap = this.createBitmap(
                    frame.frameWidth / this.sampleSize,
                    frame.frameHeight / this.sampleSize);
        } else {
            frameBitmap = null;
        }

        int sampleSize = this.sampleSize;
        Paint paint_ = this.paint;

        // The pool is created here as well, so drawFrame works even if getBufferPool was never
        // called.
        if (this.bufferPool == null) {
            this.bufferPool = new BufferPool(7);
        }


        BufferPoolBase pool = this.bufferPool;


        // The bitmap that draw returns is released, and then the scratch bitmap is released
        // separately.
        this.releaseBitmap(frame.draw(canvas, paint_, sampleSize, frameBitmap, pool));


        this.releaseBitmap(frameBitmap);

        ((Buffer) this.pixelBuffer).rewind();
        // The composed canvas is saved back into the rewound pixelBuffer, so the next call
        // continues from this result before the canvas bitmap is released.
        canvasBmp.copyPixelsToBuffer(this.pixelBuffer);
        this.releaseBitmap(canvasBmp);

    }

}
