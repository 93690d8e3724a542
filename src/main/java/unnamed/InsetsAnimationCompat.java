/*
 * Adapts a platform WindowInsetsAnimation to the InsetsAnimationBase type by forwarding each
 * overridden accessor and the fraction setter to the wrapped animation. The static helpers convert
 * a platform Bounds' upper or lower insets to CompatInsets and attach a callback to a view through
 * PlatformCallbackProxy.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends InsetsAnimationBase {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationCompat(WindowInsetsAnimation windowInsetsAnimation) {
        // The base receives 0, null and 0L; the overridden accessors below read the platform
        // animation instead of these base values.
        super(0, null, 0L);
        this.animation = windowInsetsAnimation;
    }

    public static CompatInsets getUpperBound(WindowInsetsAnimation.Bounds bounds) {
        return CompatInsets.fromPlatform(bounds.getUpperBound());
    }

    public static CompatInsets getLowerBound(WindowInsetsAnimation.Bounds bounds) {
        return CompatInsets.fromPlatform(bounds.getLowerBound());
    }

    public static void setCallback(View view, InsetsAnimationCallback callback) {
        // A non-null callback is wrapped in PlatformCallbackProxy; passing null removes the view's
        // insets animation callback.
        view.setWindowInsetsAnimationCallback(callback != null ? new PlatformCallbackProxy(callback) : null);
    }

    @Override // unnamed.InsetsAnimationBase
    public final float getAlpha() {
        return this.animation.getAlpha();
    }

    @Override // unnamed.InsetsAnimationBase
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override // unnamed.InsetsAnimationBase
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override // unnamed.InsetsAnimationBase
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override // unnamed.InsetsAnimationBase
    public final void setFraction(float f) {
        this.animation.setFraction(f);
    }
}
