/*
 * Listener whose four callbacks all default to doing nothing, so an implementation overrides only
 * the events it handles.
 */
package unnamed;

public interface VideoEventListener {
    public static final NoOpProvider NONE = new NoOpProvider();

    default void onReady() {
    }

    default void onEnded() {
    }

    default void onError() {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }
}
