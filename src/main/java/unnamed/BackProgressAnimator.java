/*
 * Supports the back-gesture animation of one view: the constructor reads two pixel dimensions from
 * resources, createResetAnimator builds an animator set that returns the view to unit scale and
 * zero translation, and getCornerRadius works out a display corner radius once and caches it. The
 * progress value and the two rects are public fields with no logic in this class.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import net.cj.cjhv.gs.tving.R;

public final class BackProgressAnimator extends BackAnimatorBase {
    /**
     * Null until the first getCornerRadius call; once set, that method returns it without checking
     * the view's position again.
     */
    public Integer cachedCornerRadius;
    public Rect endRect;
    public final float maxTranslationY;
    public final float minEdgeGap;
    public float progress;
    public Rect startRect;

    public BackProgressAnimator(View view) {
        super(view);
        Resources res = view.getResources();
        // getDimension returns pixels for the current display, so both limits are already scaled.
        this.minEdgeGap = res.getDimension(R.dimen.m3_back_progress_main_container_min_edge_gap);
        this.maxTranslationY = res.getDimension(R.dimen.m3_back_progress_main_container_max_translation_y);
    }

    public final AnimatorSet createResetAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.view, View.SCALE_X, new float[]{1.0f}), ObjectAnimator.ofFloat(this.view, View.SCALE_Y, new float[]{1.0f}), ObjectAnimator.ofFloat(this.view, View.TRANSLATION_X, new float[]{0.0f}), ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Y, new float[]{0.0f}));
        // The animators target the view given to the constructor, while the listener receives the
        // view argument together with mode 1.
        animatorSet.addListener(new BackAnimatorListener(view, 1));
        return animatorSet;
    }

    public final int getCornerRadius() {
        if (this.cachedCornerRadius == null) {
            int[] locationOnScreen = new int[2];
            this.view.getLocationOnScreen(locationOnScreen);
            int radius = 0;
            // only a view touching the top of the screen takes the display's corner radius
            if (locationOnScreen[1] == 0 && Build.VERSION.SDK_INT >= 31) {
                WindowInsets rootWindowInsets = this.view.getRootWindowInsets();
                // A detached view has no root insets; the radius then stays 0, and that 0 is
                // cached.
                if (rootWindowInsets != null) {
                    // Positions 0 to 3 are top-left, top-right, bottom-right and bottom-left, and
                    // a corner the display lacks counts as 0.
                    RoundedCorner topLeftRounded = rootWindowInsets.getRoundedCorner(0);
                    int topLeft = topLeftRounded != null ? topLeftRounded.getRadius() : 0;
                    RoundedCorner topRightRounded = rootWindowInsets.getRoundedCorner(1);
                    int topMax = Math.max(topLeft, topRightRounded != null ? topRightRounded.getRadius() : 0);
                    RoundedCorner bottomLeftRounded = rootWindowInsets.getRoundedCorner(3);
                    int bottomLeft = bottomLeftRounded != null ? bottomLeftRounded.getRadius() : 0;
                    RoundedCorner bottomRightRounded = rootWindowInsets.getRoundedCorner(2);
                    if (bottomRightRounded != null) {
                        radius = bottomRightRounded.getRadius();
                    }
                    // Takes the largest of the four corners: top-left 40, top-right 44,
                    // bottom-left 0 and bottom-right 52 give max(44, max(0, 52)) = 52.
                    radius = Math.max(topMax, Math.max(bottomLeft, radius));
                }
            }
            this.cachedCornerRadius = radius;
        }
        return this.cachedCornerRadius;
    }
}
