/*
 * A Listener that is handed the Throwable when something fails.
 */
package unnamed;

public interface FailureListener extends Listener {
    void onError(Throwable t);
}
