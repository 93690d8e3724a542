/*
 * Stateless shared callback whose completion and cancel handlers both do nothing.
 */
package unnamed;

public final class NoOpCallback implements CancelableCallback {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onComplete() {
    }

    @Override
    public final void cancel() {
    }
}
