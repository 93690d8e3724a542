/*
 * Animation listener that, on each frame, interpolates a corner radius from start to end by the
 * animator's fraction. It applies that radius, together with fixed bounds, to the
 * ClippableRoundedCornerLayout held as the binding's container.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class RoundedCornerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConnectionStateManager binding;
    public final float startCornerRadius;
    public final float endCornerRadius;
    public final Rect startBounds;

    public RoundedCornerAnimationListener(ConnectionStateManager binding, float startCornerRadius, float endCornerRadius, Rect rect) {
        this.binding = binding;
        this.startCornerRadius = startCornerRadius;
        this.endCornerRadius = endCornerRadius;
        this.startBounds = rect;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float cornerRadius = InterpolationUtils.lerp(this.startCornerRadius, this.endCornerRadius, valueAnimator.getAnimatedFraction());
        // The cast fails if the binding's container is not a ClippableRoundedCornerLayout.
        ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) this.binding.container;
        // This throws if the container is null, before any clipping is applied.
        clippableRoundedCornerLayout.getClass();
        // The bounds stay at the rectangle given at construction for the whole animation; only the
        // radius changes per frame.
        Rect rect = this.startBounds;
        clippableRoundedCornerLayout.updateClipBoundsAndCornerRadius(rect.left, rect.top, rect.right, rect.bottom, cornerRadius);
    }
}
