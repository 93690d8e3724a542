/*
 * Read access to a motion's duration, progress and active state.
 */
package unnamed;

public interface MotionValues {
    float getDuration();
    boolean isActive();
    float getProgress();
}
