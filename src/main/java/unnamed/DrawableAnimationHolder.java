/*
 * Bundles a BitmapDrawable with the bounds, alpha, scale, fade flags, timing and interpolator used
 * to animate it. A null drawable is accepted, and the setup step is then skipped.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Interpolator;

public final class DrawableAnimationHolder {
    public final BitmapDrawable drawable;
    public final Rect startBounds;
    public final Rect currentBounds;
    public int alpha;
    public float currentAlpha = 1.0f;
    public float currentScale = 1.0f;
    public boolean fadingIn;
    public boolean fadingOut;
    public long startTime;
    public long duration;
    public Interpolator interpolator;
    public DrawableAnimator animator;

    public DrawableAnimationHolder(BitmapDrawable drawable, Rect startBounds) {
        this.drawable = drawable;
        this.startBounds = startBounds;
        // Separate copy, so moving currentBounds never alters startBounds.
        this.currentBounds = new Rect(startBounds);

        // currentAlpha starts at 1.0, so the drawable begins at alpha 255, fully opaque, inside
        // the start bounds.
        if (drawable != null) {
            // Set initial properties
            drawable.setAlpha((int) (255 * currentAlpha));
            drawable.setBounds(currentBounds);
        }
    }
}
