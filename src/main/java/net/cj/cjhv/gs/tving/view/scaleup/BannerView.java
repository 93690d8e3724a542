package net.cj.cjhv.gs.tving.view.scaleup;

/**
 * A section view of the older home screens (banners, lists) that its screen drives: turned on and
 * off, told of a page change, asked to lay itself out again after a configuration change, detached
 * and destroyed with the screen. A section leaves the calls it has no use for as they are.
 */
public interface BannerView {
    default void setActive(boolean active) {
    }

    default void onPageSelected() {
    }

    default void onRecreateRequested(boolean hasNewConfig) {
    }

    default void onDetach() {
    }

    default void onDestroy() {
    }
}
