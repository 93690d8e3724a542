package net.cj.cjhv.gs.tving.view.scaleup.motionview;

/** The video overlay that a MotionLayoutEx asks before it lets a touch drive its motion. */
public interface VideoOverlayView {
    boolean canHandleTouch();
}
