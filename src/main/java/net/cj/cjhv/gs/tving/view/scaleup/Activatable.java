package net.cj.cjhv.gs.tving.view.scaleup;

/**
 * A section of the older home screens that its screen turns on and off (when its tab or panel is
 * shown or hidden) and tells of layout-mode changes; a section that has nothing to do leaves a call
 * as it is.
 */
public interface Activatable {
    default void setActive(boolean active) {
    }

    default void setSectionActive(boolean active) {
        setActive(active);
    }

    default void onLayoutModeChanged(boolean applied) {
    }
}
