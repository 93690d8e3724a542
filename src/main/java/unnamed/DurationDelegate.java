/*
 * Wraps a DurationValue as a ValueDelegate. It only holds the value in a final field and adds no
 * behavior.
 */
package unnamed;

public final class DurationDelegate implements ValueDelegate {
    public final DurationValue delegate;

    public DurationDelegate(DurationValue durationValue) {
        this.delegate = durationValue;
    }
}
