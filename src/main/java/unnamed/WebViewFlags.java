/*
 * Records in two public flags whether the start and stop callbacks have fired.
 */
package unnamed;

public final class WebViewFlags implements PlaybackCallbacks {
    public boolean started;
    public boolean stopped;

    @Override
    public final void onStart() {
        started = true;
    }

    @Override
    public final void onStop() {
        stopped = true;
    }
}
