/*
 * Resource wrapper around a Drawable whose behavior depends on type. Type 0 treats the drawable as
 * an AnimatedDrawable backed by a FrameLoader and FrameDecoder: recycle stops it, returns bitmaps
 * and buffers to their pools and clears load targets, getSize adds up the decoder buffers and
 * frame size, and prepareToDraw readies the current frame bitmap. For any other type, recycle does
 * nothing and the size is estimated from the intrinsic dimensions.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class RecyclingDrawable extends DrawableHolder {
    /**
     * Selects the branch in recycle, getResourceClass, getSize and prepareToDraw; only 0 has its
     * own handling.
     */
    public final int type;

    public RecyclingDrawable(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    private final void noOp() {}

    @Override
    public final void recycle() {
        switch (this.type) {
            case 0: {
                AnimatedDrawable animated = (AnimatedDrawable) this.drawable;
                animated.stop();
                // Marks the drawable as recycled right after stopping it, before its frame state
                // is torn down.
                animated.recycled = true;
                FrameLoader state = (FrameLoader) animated.state.frameLoader;
                RequestManager manager = state.requestManager;
                // Drops all frame callbacks, so the loader keeps no listeners after recycling.
                state.callbacks.clear();
                Bitmap lastFrameBitmap = state.frameBitmap;
                // The last frame goes back to the bitmap pool and the field is nulled, so a later
                // recycle can't put the same bitmap in the pool twice.
                if (lastFrameBitmap != null) {
                    state.bitmapPool.put(lastFrameBitmap);
                    state.frameBitmap = null;
                }
                state.running = false;
                HandlerBitmapTarget current = state.current;
                // Each of the current, next and pending targets that is present is cleared through
                // the request manager and then nulled.
                if (current != null) {
                    manager.clear(current);
                    state.current = null;
                }
                HandlerBitmapTarget next = state.next;
                if (next != null) {
                    manager.clear(next);
                    state.next = null;
                }
                HandlerBitmapTarget loadTarget = state.pendingTarget;
                if (loadTarget != null) {
                    manager.clear(loadTarget);
                    state.pendingTarget = null;
                }
                // Hand the decoder's buffers back to their pools.
                FrameDecoder decoder = state.decoder;
                DecoderBitmapProvider provider = decoder.bitmapProvider;
                decoder.header = null;
                byte[] block = decoder.block;
                // Each array goes back to the pool only when it exists and the provider has an
                // array pool.
                if (block != null) {
                    BufferPool arrayPool = (BufferPool) provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(block);
                    }
                }
                int[] pixels = decoder.pixelBuffer;
                if (pixels != null) {
                    BufferPool arrayPool = (BufferPool) provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(pixels);
                    }
                }
                Bitmap previous = decoder.previousImage;
                if (previous != null) {
                    ((BitmapCache) provider.bitmapPool).put(previous);
                }
                // previousImage, rawData and currentFrame are nulled whether or not they were set.
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.currentFrame = null;
                byte[] workBuffer = decoder.workBuffer;
                if (workBuffer != null) {
                    BufferPool arrayPool = (BufferPool) provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(workBuffer);
                    }
                }
                // Set only after every resource above has been handed back.
                state.cleared = true;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        // Type 0 reports AnimatedDrawable.class; other types report the runtime class of the
        // wrapped drawable.
        switch (this.type) {
            case 0:
                return AnimatedDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override
    public final int getSize() {
        int type = this.type;
        Drawable drawable = this.drawable;
        switch (type) {
            case 0: {
                FrameLoader loader = (FrameLoader) ((AnimatedDrawable) drawable).state.frameLoader;
                FrameDecoder decoder = loader.decoder;
                // Adds the raw data up to its limit, the block length, four bytes per pixel int
                // and the loader's frameSize; e.g. limit 1000, block 256, 100 pixels and frameSize
                // 400 give 1000+256+400+400 = 2056.
                int size = decoder.rawData.limit() + decoder.block.length;
                return decoder.pixelBuffer.length * 4 + size + loader.frameSize;
            }
            default: {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                // Four bytes per pixel, so a 10x20 drawable gives 800; Math.max keeps the result
                // at least 1 when the intrinsic width or height is zero or negative.
                return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
            }
        }
    }

    @Override
    public void prepareToDraw() {
        switch (this.type) {
            // Type 0 prepares the loader's current frameBitmap, which must be non-null at this
            // point, so this cannot run after recycle has nulled it.
            case 0:
                ((FrameLoader) ((AnimatedDrawable) this.drawable).state.frameLoader).frameBitmap.prepareToDraw();
                return;
            default:
                super.prepareToDraw();
                return;
        }
    }
}
