/*
 * Turns one animation frame into a standalone PNG image in memory, then decodes and draws it. The
 * constructor copies the frame's geometry, its blend and dispose modes and a clamped duration from
 * a frame header. Callers then fill chunks, extraChunks and pixelData. writeFrame fills the
 * writer's buffer with a signature, a rebuilt IHDR, extra chunks and image data read back from the
 * shared stream reader, and a fixed trailer. draw decodes those bytes, reusing a bitmap where it
 * can, and paints the result at the frame's scaled offset.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.zip.CRC32;

public final class ApngFrame extends FrameBase {
    /**
     * Holds one CRC32 per thread, created lazily in writeFrame, so concurrent frame writes never
     * share checksum state.
     */
    public static final ThreadLocal crcHolder = new ThreadLocal();
    /**
     * The 8 bytes written first, counted in the starting size of 33.
     */
    public static final byte[] pngHeader = {-119, 80, 78, 71, 13, 10, 26, 10};
    /**
     * The 12 bytes written last, matched by the final +12 in the size sum.
     */
    public static final byte[] pngTrailer = {0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};
    public final byte blendMode;
    /**
     * The subclass of each entry decides how it is handled: ImageDataChunk entries are copied
     * whole, FrameDataChunk entries are rewritten as IDAT, and any other entry is ignored.
     */
    public final ArrayList chunks = new ArrayList();
    /**
     * Copied unchanged right after IHDR, except FrameControlChunk entries.
     */
    public ArrayList extraChunks = new ArrayList();
    public final byte disposeMode;
    /**
     * Written straight after width and height inside IHDR. The 13-byte length and the reserved 33
     * bytes assume it holds exactly 5 bytes.
     */
    public byte[] pixelData;

    public ApngFrame(StreamReader streamReader, FrameHeader frameHeader) {
        super(streamReader);
        this.disposeMode = frameHeader.disposeMode;
        this.blendMode = frameHeader.blendMode;
        // Duration in milliseconds is numerator*1000/denominator. A zero denominator is treated as
        // 100, and any result under 10 becomes 100. For example 1/0 gives 1000/100 = 10 ms and is
        // kept, 5/100 gives 50 ms, and 1/200 gives 5 ms, which is replaced by 100.
        int i = frameHeader.delayNumerator * 1000;
        short s = frameHeader.delayDenominator;
        if (s == 0) {
            s = 100;
        }
        int i2 = i / s;
        this.frameDuration = i2;
        if (i2 < 10) {
            this.frameDuration = 100;
        }
        this.frameWidth = frameHeader.width;
        this.frameHeight = frameHeader.height;
        this.frameX = frameHeader.offsetX;
        this.frameY = frameHeader.offsetY;
    }

    /**
     * Returns the total byte count, which draw uses as the decode length. Before every copy the
     * reader is reset and skipped to the chunk's offset, so offsets count from the start of the
     * stream and point at the chunk's length field.
     */
    public final int writeFrame(PngWriter pngWriter) throws IOException {
        // 33 = signature (8) + IHDR chunk (25)
        int i2 = 33;
        // Each copied chunk adds 12 bytes of framing around its data: 4 for length, 4 for type and
        // 4 for CRC.
        for (Object obj : this.extraChunks) {
            i2 += ((ChunkInfo) obj).length + 12;
        }
        for (Object obj : this.chunks) {
            ChunkInfo chunkInfo3 = (ChunkInfo) obj;
            if (chunkInfo3 instanceof ImageDataChunk) {
                i2 += chunkInfo3.length + 12;
            } else if (chunkInfo3 instanceof FrameDataChunk) {
                // fdAT loses its 4-byte sequence number when written as IDAT
                i2 += chunkInfo3.length + 8;
            }
        }
        // trailing IEND chunk
        int i3 = i2 + 12;
        // The buffer must be big enough before any write, because the raw reads below go straight
        // into its backing array.
        pngWriter.reserve(i3);
        ((ByteBuffer) pngWriter.buffer).put(pngHeader);
        pngWriter.writeInt32(13);
        // Marks where the type field starts, so the CRC can cover the type and the data.
        int position = ((ByteBuffer) pngWriter.buffer).position();
        pngWriter.writeChunkType(ChunkTypes.IHDR);
        pngWriter.writeInt32(this.frameWidth);
        pngWriter.writeInt32(this.frameHeight);
        ((ByteBuffer) pngWriter.buffer).put(this.pixelData);
        ThreadLocal threadLocal = crcHolder;
        CRC32 crc32 = (CRC32) threadLocal.get();
        if (crc32 == null) {
            crc32 = new CRC32();
            threadLocal.set(crc32);
        }
        crc32.reset();
        // The CRC spans 17 bytes: 4 type bytes plus 13 data bytes (two 4-byte dimensions and the 5
        // bytes of pixelData).
        crc32.update(((ByteBuffer) pngWriter.buffer).array(), position, 17);
        long value = crc32.getValue();
        pngWriter.writeInt32((int) value);
        for (Object obj : this.extraChunks) {
            ChunkInfo chunkInfo = (ChunkInfo) obj;
            if (chunkInfo instanceof FrameControlChunk) {
                continue;
            }
            ((StreamReader) this.reader).reset();
            ((StreamReader) this.reader).skip(chunkInfo.offset);
            ((StreamReader) this.reader).read(((ByteBuffer) pngWriter.buffer).array(), ((ByteBuffer) pngWriter.buffer).position(), chunkInfo.length + 12);
            // Reading into the backing array does not move the buffer, so the position is advanced
            // by hand by the full chunk size.
            ByteBuffer byteBuffer = (ByteBuffer) pngWriter.buffer;
            byteBuffer.position(byteBuffer.position() + chunkInfo.length + 12);
        }
        for (Object obj : this.chunks) {
            ChunkInfo chunkInfo2 = (ChunkInfo) obj;
            if (chunkInfo2 instanceof ImageDataChunk) {
                ((StreamReader) this.reader).reset();
                ((StreamReader) this.reader).skip(chunkInfo2.offset);
                ((StreamReader) this.reader).read(((ByteBuffer) pngWriter.buffer).array(), ((ByteBuffer) pngWriter.buffer).position(), chunkInfo2.length + 12);
                ByteBuffer byteBuffer2 = (ByteBuffer) pngWriter.buffer;
                byteBuffer2.position(byteBuffer2.position() + chunkInfo2.length + 12);
            } else if (chunkInfo2 instanceof FrameDataChunk) {
                // Example: an fdAT of length 1004 becomes an IDAT with 1000 data bytes, 1012 bytes
                // in all, which matches its length+8 in the size sum.
                pngWriter.writeInt32(chunkInfo2.length - 4);
                // Saved before the new type is written so the CRC covers that type. The read below
                // starts 12 bytes past the offset, skipping length, type and sequence number, so
                // only the payload is copied.
                int position2 = ((ByteBuffer) pngWriter.buffer).position();
                pngWriter.writeChunkType(ImageDataChunk.IDAT);
                ((StreamReader) this.reader).reset();
                ((StreamReader) this.reader).skip(chunkInfo2.offset + 12);
                ((StreamReader) this.reader).read(((ByteBuffer) pngWriter.buffer).array(), ((ByteBuffer) pngWriter.buffer).position(), chunkInfo2.length - 4);
                ByteBuffer byteBuffer3 = (ByteBuffer) pngWriter.buffer;
                byteBuffer3.position(byteBuffer3.position() + chunkInfo2.length + (-4));
                crc32.reset();
                // The CRC covers 4 type bytes plus length-4 data bytes, which adds up to exactly
                // chunkInfo2.length.
                crc32.update(((ByteBuffer) pngWriter.buffer).array(), position2, chunkInfo2.length);
                long value2 = crc32.getValue();
                pngWriter.writeInt32((int) value2);
            }
        }
        ((ByteBuffer) pngWriter.buffer).put(pngTrailer);
        return i3;
    }

    /**
     * renderOutput must be a PngWriter. The frame is decoded at sample size i, into the given
     * bitmap when possible. Returns the decoded bitmap, or null when decoding yields nothing or
     * writing throws IOException.
     */
    @Override
    public final Bitmap draw(Canvas canvas, Paint paint, int i, Bitmap bitmap, RenderOutput renderOutput) {
        Bitmap bitmap2;
        PngWriter pngWriter = (PngWriter) renderOutput;
        try {
            int writeFrame = writeFrame(pngWriter);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = i;
            options.inMutable = true;
            // BitmapFactory throws IllegalArgumentException when this bitmap cannot be reused for
            // the decode, which the catch below handles.
            options.inBitmap = bitmap;
            byte[] array = ((ByteBuffer) pngWriter.buffer).array();
            try {
                bitmap2 = BitmapFactory.decodeByteArray(array, 0, writeFrame, options);
            } catch (IllegalArgumentException unused) {
                // Retries with the same settings but no inBitmap, so a fresh bitmap is allocated.
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inJustDecodeBounds = false;
                options2.inSampleSize = i;
                options2.inMutable = true;
                bitmap2 = BitmapFactory.decodeByteArray(array, 0, writeFrame, options2);
            }
            if (bitmap2 == null) {
                return null;
            }
            this.srcRect.left = 0;
            this.srcRect.top = 0;
            this.srcRect.right = bitmap2.getWidth();
            this.srcRect.bottom = bitmap2.getHeight();
            // Offsets are divided by the sample size to match the downsampled bitmap, so frameX
            // 100 with i = 2 lands at left 50. Right and bottom add the decoded size as it is.
            float left = this.frameX / (float) i;
            float top = this.frameY / (float) i;
            this.dstRect.left = (int) left;
            this.dstRect.top = (int) top;
            this.dstRect.right = (int) (left + bitmap2.getWidth());
            this.dstRect.bottom = (int) (top + bitmap2.getHeight());
            canvas.drawBitmap(bitmap2, this.srcRect, this.dstRect, paint);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap2 = null;
        }
        return bitmap2;
    }
}
