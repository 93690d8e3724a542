/*
 * VoidCallback whose call does nothing, for places that require a callback but need no action.
 */
package unnamed;

public final class NoOpCallback2 implements VoidCallback {
    @Override
    public final void call() {
    }
}
