/*
 * Draws a blurred shadow for a shape by rendering it once into an offscreen bitmap and then
 * stamping that bitmap on later draws. Each draw resolves the shape into either a path or a
 * rounded rectangle with packed corner radii, then picks or reuses a color filter. It rebuilds the
 * bitmap only when size, layout direction or density differ from the last build. The bitmap is
 * padded by the blur radius on every side and drawn shifted back by that padding.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import android.graphics.BlurMaskFilter;

public final class ShadowPainter {
    public final PaintWrapper shadowPaint;
    public final RadiusValue shadowRadius;
    public final ButtonComposables shadowShape;
    /**
     * Path of the current shape; null means the shadow is drawn as a rounded rectangle using
     * cornerRadiusPacked.
     */
    public ShapePath brush = null;
    /**
     * Corner radii stored as float bits, x in the high 32 bits and y in the low 32 bits.
     */
    public long cornerRadiusPacked;
    public BitmapHolder cachedImage = null;
    // 0x7FC000007FC00000 marks a size that has not been drawn yet
    public long cachedSize;
    public ColorFilterHolder cachedColorFilter = null;
    /**
     * Color the cached filter was built for; it is compared with the incoming color to decide
     * reuse.
     */
    public long shadowColor;
    public float density;
    public LayoutDirection layoutDirection;

    /**
     * Starting from the sentinel size makes the first draw always build the image.
     */
    public ShadowPainter(RadiusValue radiusValue, ButtonComposables composables) {
        this.shadowShape = composables;
        int defaultInt = Color2.DEFAULT_INT;
        this.shadowColor = Color2.DEFAULT_COLOR;
        this.cornerRadiusPacked = 0L;
        this.cachedSize = 0x7FC000007FC00000L;
        this.layoutDirection = LayoutDirection.Ltr;
        this.density = 1f;
        this.shadowRadius = radiusValue;
        this.shadowPaint = ScrollModifiers.createDefaultPaint();
    }

    public final void draw(ParamsHolder paramsHolder, ColorFilterHolder colorFilter, long size, long color, float alpha, int blendMode) {
        ColorFilterHolder rebuiltFilter;
        ButtonComposables composables = this.shadowShape;
        // A ComputedStateWrapper supplies a path, a SettingsKey supplies either its rect's corner
        // radius or a path, and a StateHolder8 gives a plain rectangle with zero corners; any
        // other shape reports a failure and draws nothing.
        if (composables instanceof ComputedStateWrapper) {
            this.brush = ((ComputedStateWrapper) composables).source;
            this.cornerRadiusPacked = 0L;
        } else if (composables instanceof SettingsKey) {
            SettingsKey sk = (SettingsKey) composables;
            RoundedRect rect = sk.settings;
            if (SharedHelpers.isUniformColor(rect)) {
                this.brush = null;
                this.cornerRadiusPacked = rect.cornerRadius;
            } else {
                this.brush = sk.holder;
                this.cornerRadiusPacked = 0L;
            }
        } else {
            if (!(composables instanceof StateHolder8)) {
                ErrorReporter2.fail();
                return;
            }
            this.brush = null;
            this.cornerRadiusPacked = 0L;
        }
        // An explicit filter wins and a color of 16L gives none. A color matching the cached one
        // reuses the cached filter; otherwise a new filter is created and cached along with its
        // color.
        if (colorFilter != null) {
            rebuiltFilter = colorFilter;
        } else if (color == 16L) {
            rebuiltFilter = null;
        } else if (this.cachedColorFilter != null && Color2.isSameColor(this.shadowColor, color)) {
            rebuiltFilter = this.cachedColorFilter;
        } else {
            ColorFilterHolder created = new ColorFilterHolder(color, 5);
            this.shadowColor = color;
            this.cachedColorFilter = created;
            rebuiltFilter = created;
        }
        // The sentinel forces the first build, and after that any change of size, layout direction
        // or density rebuilds; color is not part of this key because it is applied through the
        // filter when stamping.
        if (this.cachedSize == 0x7FC000007FC00000L
                || !SizeUtils.isSameSize(this.cachedSize, size)
                || this.layoutDirection != paramsHolder.getLayoutDirection()
                || this.density != paramsHolder.getDensity()) {
            long cornerRadius = this.cornerRadiusPacked;
            ShapePath path = this.brush;
            float pxShadow = paramsHolder.toPx(this.shadowRadius.value);
            float pxInset = paramsHolder.toPx(0f);
            PaintWrapper paint = this.shadowPaint;
            BitmapHolder bitmap;
            if (path != null) {
                // brush path blur
                float pad2x = (pxShadow * 2f) + (pxInset * 2f);
                // Size packs width bits high and height bits low; with size 100x50, blur 8px and
                // inset 0, pad2x is 16, giving 116x66.
                float width = Float.intBitsToFloat((int) (size >> 32)) + pad2x;
                float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) + pad2x;
                // Rounding up keeps a fractional size from cutting off the blur, so 116.3 becomes
                // 117.
                int w = (int) (float) Math.ceil(width);
                int h = (int) (float) Math.ceil(height);
                bitmap = ComposeUiUtils.createImageBitmap(w, h, 1);
                ImageCanvas drawScope = ChannelHelper.wrapBitmapCanvas(bitmap);
                // With a positive inset the path is drawn twice after shifting by blur plus inset:
                // first with 11 passed to applyBlurMask, then with 3 and a stroke twice the inset
                // wide.
                if (pxInset > 0.0f) {
                    drawScope.translate(pxShadow + pxInset, pxShadow + pxInset);
                    // No mask filter is set when the blur radius is zero or negative.
                    BlurMaskFilter maskFilter = pxShadow > 0.0f ? new BlurMaskFilter(pxShadow, BlurMaskFilter.Blur.NORMAL) : null;
                    ActivityUtils.applyBlurMask(paint, maskFilter, 11);
                    drawScope.drawPath(path, paint);
                    BlurMaskFilter maskFilter2 = pxShadow > 0.0f ? new BlurMaskFilter(pxShadow, BlurMaskFilter.Blur.NORMAL) : null;
                    ActivityUtils.applyBlurMask(paint, maskFilter2, 3);
                    paint.setStrokeWidth(pxInset * 2f);
                    drawScope.drawPath(path, paint);
                } else {
                    BlurMaskFilter maskFilter = pxShadow > 0.0f ? new BlurMaskFilter(pxShadow, BlurMaskFilter.Blur.NORMAL) : null;
                    ActivityUtils.applyBlurMask(paint, maskFilter, 11);
                    drawScope.translate(pxShadow, pxShadow);
                    drawScope.drawPath(path, paint);
                }
            } else {
                // rect blur
                float pad2x = (pxShadow * 2f) + (pxInset * 2f);
                float width = Float.intBitsToFloat((int) (size >> 32)) + pad2x;
                float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) + pad2x;
                int w = (int) (float) Math.ceil(width);
                int h = (int) (float) Math.ceil(height);
                bitmap = ComposeUiUtils.createImageBitmap(w, h, 1);
                ImageCanvas drawScope = ChannelHelper.wrapBitmapCanvas(bitmap);
                // With inset 0, the rounded rect in the 100x50 example spans (8,8) to (108,58),
                // leaving a blur-wide margin on every side.
                float rightEdge = width - pxShadow;
                float bottomEdge = height - pxShadow;
                float cornerX = Float.intBitsToFloat((int) (cornerRadius >> 32));
                float cornerY = Float.intBitsToFloat((int) (cornerRadius & 0xFFFFFFFFL));
                BlurMaskFilter maskFilter = pxShadow > 0.0f ? new BlurMaskFilter(pxShadow, BlurMaskFilter.Blur.NORMAL) : null;
                ActivityUtils.applyBlurMask(paint, maskFilter, 11);
                drawScope.canvas.drawRoundRect(pxShadow, pxShadow, rightEdge, bottomEdge, cornerX, cornerY, paint.androidPaint);
            }
            // Storing the key the image was built for lets later draws skip the rebuild.
            this.cachedImage = bitmap;
            this.cachedSize = size;
            this.layoutDirection = paramsHolder.getLayoutDirection();
            this.density = paramsHolder.getDensity();
        }
        BitmapHolder image = this.cachedImage;
        if (image != null) {
            float pxShadow = paramsHolder.toPx(this.shadowRadius.value);
            // The offset is minus (inset plus blur) on both axes, such as (-8,-8), which moves the
            // padded bitmap so the shape drawn at (8,8) lands on (0,0).
            float insetPx = -(paramsHolder.toPx(0f) + pxShadow);
            long packed = (Float.floatToRawIntBits(insetPx) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(insetPx) << 32);
            ParamsHolder.drawCachedImage(paramsHolder, image, packed, alpha, rebuiltFilter, blendMode, 8);
        }
    }
}
