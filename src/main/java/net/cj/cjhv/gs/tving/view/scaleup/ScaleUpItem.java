package net.cj.cjhv.gs.tving.view.scaleup;

/**
 * An item of the older home and player screens that its screen lays out again when the scale-up
 * (tablet or multi-window) layout changes, and releases with the screen; an item that has nothing
 * to do leaves a call as it is.
 */
public interface ScaleUpItem {
    default void release() {
    }

    default void refresh(boolean noEdit) {
    }
}
