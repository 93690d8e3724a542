/*
 * Drives a window-insets animation frame by frame. On each ValueAnimator update it feeds the
 * animator's fraction into the controller's tween and reads back the interpolated progress. It
 * then builds a WindowInsetsCompat with a builder for the API level, starting from startInsets, in
 * which each type bit set in typesMask is moved between the start and end insets and every other
 * type keeps its start value. The result is dispatched to targetView together with the controller.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimationController animationController;
    public final WindowInsetsCompat endInsets;
    public final WindowInsetsCompat startInsets;
    public final View targetView;
    /**
     * A bit mask of inset types; only the types whose bits are set in it are animated.
     */
    public final int typesMask;

    public InsetsAnimationUpdateListener(InsetsAnimationController insetsAnimationController, WindowInsetsCompat windowInsetsCompat, WindowInsetsCompat windowInsetsCompat2, int i, View view) {
        this.animationController = insetsAnimationController;
        this.startInsets = windowInsetsCompat;
        this.endInsets = windowInsetsCompat2;
        this.typesMask = i;
        this.targetView = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        InsetsBuilder builder;
        // The raw animator fraction goes through the tween, so fraction below is the interpolated
        // progress, not the linear one.
        float animatedFraction = animation.getAnimatedFraction();
        InterpolatedTween tween = this.animationController.tween;
        tween.setProgress(animatedFraction);
        float fraction = tween.getInterpolatedProgress();
        PathInterpolator interpolator = InsetsAnimationHelper.pathInterpolator;
        // The highest branch whose API level the device meets is chosen, and anything below 29
        // uses the legacy builder; every branch starts from startInsets.
        int i = Build.VERSION.SDK_INT;
        if (i >= 36) {
            builder = new InsetsBuilderApi36(this.startInsets);
        } else if (i >= 35) {
            builder = new InsetsBuilderApi35(this.startInsets);
        } else if (i >= 34) {
            builder = new InsetsBuilderApi34(this.startInsets);
        } else if (i >= 31) {
            builder = new InsetsBuilderApi31(this.startInsets);
        } else if (i >= 30) {
            builder = new InsetsBuilderApi30(this.startInsets);
        } else if (i >= 29) {
            builder = new InsetsBuilderApi29(this.startInsets);
        } else {
            builder = new InsetsBuilderLegacy(this.startInsets);
        }
        // Each masked inset type moves from the start value towards the end value.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((this.typesMask & i2) == 0) {
                // Types outside the mask are copied from startInsets so the frame keeps them
                // unchanged.
                builder.setInsets(i2, this.startInsets.impl.getInsetsForType(i2));
            } else {
                InsetsValues insetsForType = this.startInsets.impl.getInsetsForType(i2);
                InsetsValues insetsForType2 = this.endInsets.impl.getInsetsForType(i2);
                // Each edge argument is the start-minus-end difference scaled by 1 - fraction,
                // then rounded by adding 0.5 and truncating. For example, left 100 at the start
                // and 20 at the end with fraction 0.25 gives 80 × 0.75 + 0.5 = 60.5, passed as 60;
                // at fraction 1 every argument is 0.
                builder.setInsets(i2, WindowInsetsCompat.createInsets(insetsForType, (int) (((insetsForType.left - insetsForType2.left) * (1.0f - fraction)) + 0.5d), (int) (((insetsForType.top - insetsForType2.top) * (1.0f - fraction)) + 0.5d), (int) (((insetsForType.right - insetsForType2.right) * (1.0f - fraction)) + 0.5d), (int) (((insetsForType.bottom - insetsForType2.bottom) * (1.0f - fraction)) + 0.5d)));
            }
        }
        WindowInsetsCompat build = builder.build();
        // The controller is the only entry in the dispatched list.
        List singletonList = Collections.singletonList(this.animationController);
        InsetsAnimationHelper.dispatchProgress(this.targetView, build, singletonList);
    }
}
