package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;

/**
 * A key used to reuse bitmaps by byte size and config; release returns the key to its pool for
 * reuse.
 */
public final class BitmapPoolKey implements Poolable
{
    public int size;
    public Bitmap.Config config;
    public final KeyPool pool;
    
    public BitmapPoolKey(final KeyPool pool) {
        this.pool = pool;
    }
    
    @Override
    public final void release() {
        this.pool.offer((Poolable)this);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof BitmapPoolKey) {
            final BitmapPoolKey bitmapPoolKey = (BitmapPoolKey)o;
            // Two keys are equal when their size and config match; a null config matches only a
            // null config.
            if (this.size == bitmapPoolKey.size && ChatHelper.areEqual(this.config, bitmapPoolKey.config)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int size = this.size;
        final Bitmap.Config config = this.config;
        int hashCode;
        if (config != null) {
            hashCode = config.hashCode();
        }
        else {
            hashCode = 0;
        }
        // A null config counts as 0 in the hash.
        return hashCode + size * 31;
    }
    
    @Override
    public final String toString() {
        return SizeConfigFormatter.format(this.size, this.config);
    }
}
