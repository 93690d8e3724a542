/*
 * Animation-end callback for a sheet controller. Kind 0 finishes hiding the container and runs any
 * pending mode teardown. Any other kind only clears the finished animation and relayouts the
 * container.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class SheetAnimationListener extends AnimationEndListener {
    public final int kind;
    public final SheetController controller;

    public SheetAnimationListener(SheetController sheetController, int i) {
        this.kind = i;
        this.controller = sheetController;
    }

    @Override
    public final void onAnimationEnd() {
        int i = this.kind;
        SheetController sheetController = this.controller;
        switch (i) {
            case 0:
                // Translations are reset to 0 only when content animations are enabled and a
                // content view exists.
                if (sheetController.contentAnimationsEnabled && sheetController.contentView != null) {
                    sheetController.contentView.setTranslationY(0.0f);
                    sheetController.container.setTranslationY(0.0f);
                }
                // 8 is View.GONE. The container also leaves its transitioning state, and the
                // controller drops its reference to the finished animation.
                sheetController.container.setVisibility(8);
                sheetController.container.setTransitioning(false);
                sheetController.currentAnimation = null;
                ModeCallback callback = sheetController.pendingCallback;
                // The pending destroy callback runs at most once, because both pending fields are
                // cleared right after it fires.
                if (callback != null) {
                    callback.onDestroyMode(sheetController.pendingMode);
                    sheetController.pendingMode = null;
                    sheetController.pendingCallback = null;
                }
                View view = sheetController.rootView;
                if (view != null) {
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    // Once the container is hidden, the root view is asked to reapply window
                    // insets.
                    view.requestApplyInsets();
                    return;
                }
                return;
            default:
                // Other kinds only clear the finished animation and request a new layout of the
                // container.
                sheetController.currentAnimation = null;
                sheetController.container.requestLayout();
                return;
        }
    }
}
