/*
 * Extends PlaybackOptions; its static initializer builds one instance over a new ProgressTracker
 * when the class loads and keeps no reference to it.
 */
package unnamed;

public final class SharedRegistry extends PlaybackOptions {
    static {
        ProgressTracker progressTracker = new ProgressTracker();
        new SharedRegistry(progressTracker);
    }

    public SharedRegistry(ProgressTracker progressTracker) {
        super(progressTracker);
    }
}
