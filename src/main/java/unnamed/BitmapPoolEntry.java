/*
 * Reusable holder of a Bitmap and inherited frame fields, bound to the BitmapPool that takes it
 * back.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolEntry extends BaseSeekMap {
    public Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapPoolEntry(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public final void reset() {
        this.bitmap = null;
        this.flags = 0;
        this.timeUs = 0L;
        this.shouldBeSkipped = false;
    }

    @Override
    public final void release() {
        this.pool.recycle(this);
    }
}
