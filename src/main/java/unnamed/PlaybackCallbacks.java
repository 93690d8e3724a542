/*
 * Two no-argument callbacks, one for start and one for stop.
 */
package unnamed;

public interface PlaybackCallbacks {
    void onStart();

    void onStop();
}
