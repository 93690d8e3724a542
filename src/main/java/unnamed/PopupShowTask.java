/*
 * One Runnable type for two actions on the owning listener, chosen by action. Action 0 flushes
 * pending feature invalidations; any other value shows the popup and fades it in when possible.
 */
package unnamed;

import android.view.View;

public final class PopupShowTask implements Runnable {
    public final int action;
    public final BackCallbackListener owner;

    public PopupShowTask(BackCallbackListener backCallbackListener, int i) {
        this.action = i;
        this.owner = backCallbackListener;
    }

    @Override
    public final void run() {
        int i = this.action;
        BackCallbackListener backCallbackListener = this.owner;
        switch (i) {
            case 0:
                // Mask bit 1 triggers feature 0 and bit 4096 triggers feature 108. The mask and
                // invalidatePosted are then cleared, so each pending bit is handled once per run.
                if ((backCallbackListener.invalidatedFeatures & 1) != 0) {
                    backCallbackListener.invalidateFeature(0);
                }
                if ((backCallbackListener.invalidatedFeatures & 4096) != 0) {
                    backCallbackListener.invalidateFeature(108);
                }
                backCallbackListener.invalidatePosted = false;
                backCallbackListener.invalidatedFeatures = 0;
                return;
            default:
                // Shows the popup view with gravity 55 and zero offsets.
                backCallbackListener.popupWindow.showAtLocation(backCallbackListener.popupView, 55, 0, 0);
                // Any fade still running is cancelled first, so two animators never drive the
                // alpha at once.
                ViewFadeAnimator animator = backCallbackListener.fadeAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                if (backCallbackListener.fadeEnabled) {
                    View view = backCallbackListener.anchorView;
                    // Fades only when fading is enabled and the anchor has been laid out: alpha
                    // starts at 0 and animates to 1, and the listener is given this task.
                    if (view != null && view.isLaidOut()) {
                        backCallbackListener.popupView.setAlpha(0.0f);
                        ViewFadeAnimator fadeIn = ViewAnimatorFactory.animate(backCallbackListener.popupView);
                        fadeIn.alpha(1.0f);
                        backCallbackListener.fadeAnimator = fadeIn;
                        fadeIn.setListener(new PopupFadeListener(this, 0));
                        return;
                    }
                }
                // Without a fade the popup appears at once, fully opaque; 0 is View.VISIBLE.
                backCallbackListener.popupView.setAlpha(1.0f);
                backCallbackListener.popupView.setVisibility(0);
                return;
        }
    }
}
