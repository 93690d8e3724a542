/*
 * Scales a bitmap so it covers the requested size and crops the overflow equally from both ends of
 * the longer axis. Every instance is equal to every other and shares one hash and one disk-cache
 * key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Charsets2.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        Paint paint = BitmapTransforms.DEFAULT_PAINT;
        // Input that already has the exact size is returned as is, with no new bitmap drawn.
        if (bitmap.getWidth() == outWidth && bitmap.getHeight() == outHeight) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float dx = 0.0f;
        float scale;
        float dy;
        // Scale so the bitmap covers the target, then center the overflowing axis
        if (bitmap.getWidth() * outHeight > bitmap.getHeight() * outWidth) {
            // Example: 200x100 into 100x100 gives 200*100 > 100*100, so scale is 100/100 = 1 and
            // dx is (100 - 200) * 0.5 = -50, shifting the image left so 50 pixels are trimmed from
            // each side.
            scale = (float) outHeight / bitmap.getHeight();
            dx = (outWidth - (bitmap.getWidth() * scale)) * 0.5f;
            dy = 0.0f;
        } else {
            scale = (float) outWidth / bitmap.getWidth();
            dy = (outHeight - (bitmap.getHeight() * scale)) * 0.5f;
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // Falls back to ARGB_8888 when the source reports no config; the next line copies the
        // source's alpha flag onto the result.
        Bitmap result = bitmapPool.o(outWidth, outHeight, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        result.setHasAlpha(bitmap.hasAlpha());
        BitmapTransforms.applyMatrix(bitmap, result, matrix);
        return result;
    }
}
