/*
 * Reports cancellation when the stored value is a CancelledMarker instance.
 */
package unnamed;

public final class CancellableValueFuture extends ThreadRegistry implements ListenableValue {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledMarker;
    }
}
