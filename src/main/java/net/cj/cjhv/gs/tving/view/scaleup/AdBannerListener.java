package net.cj.cjhv.gs.tving.view.scaleup;

/**
 * A section view of the older home screens that its screen tells when the screen's mode changes
 * (full screen or not, after a rotation), so that it can lay itself out again. A view that keeps
 * its layout leaves the call as it is.
 */
public interface AdBannerListener {
    default void onScreenModeChanged(boolean fullScreen) {
    }

    /** Lays the view out again after a configuration change. */
    default void refresh() {
    }

    default void onOrientationChanged(boolean isLandscape) {
    }
}
