/*
 * Animator callback that, on each frame, blends the default colors of two tint lists by the
 * animated value and fills the shape drawable with the result. appBarLayout.v is tinted with the
 * same blended color only when appBarLayout.w is non-null and still equals the snapshot passed in
 * at construction. If w has changed since then, that tint is skipped.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

/**
 * Blends the app bar background between two tint colors while the animation runs.
 */
public final class AppBarTintListener implements ValueAnimator.AnimatorUpdateListener {

    public final ColorStateList mStartTintList;
    public final ColorStateList mEndTintList;
    public final ShapeBackgroundDrawable mMaterialShapeDrawable;
    public final Integer mBackgroundTintSnapshot;
    public final AppBarLayout appBarLayout;

    public AppBarTintListener(
            AppBarLayout appBarLayout,
            ColorStateList startTintList,
            ColorStateList endTintList,
            ShapeBackgroundDrawable draggableValue,
            Integer backgroundTintSnapshot) {
        this.appBarLayout = appBarLayout;
        mStartTintList = startTintList;
        mEndTintList = endTintList;
        mMaterialShapeDrawable = draggableValue;
        mBackgroundTintSnapshot = backgroundTintSnapshot;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to float, so the animator must produce Float values; any
        // other type fails here with ClassCastException.
        float fraction = (float) animation.getAnimatedValue();
        // Only the default colors are used, so state-specific colors in either list have no effect
        // on the blend.
        int startColor = mStartTintList.getDefaultColor();
        int endColor = mEndTintList.getDefaultColor();
        int blendedColor = MediaItemKey.blendColorAlpha(startColor, fraction, endColor);
        mMaterialShapeDrawable.setFillColor(ColorStateList.valueOf(blendedColor));
        // A null v, a null w, or a w that no longer matches the snapshot leaves v untouched while
        // the shape drawable is still updated.
        if (appBarLayout.v != null
                && appBarLayout.w != null
                && appBarLayout.w.equals(mBackgroundTintSnapshot)) {
            appBarLayout.v.setTint(blendedColor);
        }
        ArrayList l = appBarLayout.r;
        if (!l.isEmpty()) {
            for (Object listener : l) {
                if (listener == null) {
                    if (mMaterialShapeDrawable.state.fillColor != null) {
                        throw null;
                    }
                    continue;
                }
                UnreachablePath.fail();
                return;
            }
        }
    }
}
