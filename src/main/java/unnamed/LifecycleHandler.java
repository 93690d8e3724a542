/*
 * Callback contract with start, stop and destroy hooks for implementers.
 */
package unnamed;

public interface LifecycleHandler {
    void onStart();
    void onStop();
    void onDestroy();
}
