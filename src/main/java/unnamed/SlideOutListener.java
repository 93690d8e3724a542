package unnamed;

import android.view.animation.Animation;

/**
 * Ends CastRouteDialog's slide-out (fadeOutAndHide): when the animation finishes the dialog is
 * dismissed.
 */
public final class SlideOutListener implements Animation.AnimationListener {
    public final CastRouteDialog dialog;
    public final int kind;

    public SlideOutListener(CastRouteDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both layouts slide out with a listener each; the second dismiss does nothing.
        this.dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
