/*
 * Immutable DurationSpec that holds one long value and does no unit conversion.
 */
package unnamed;

public final class DurationValue implements DurationSpec {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }
}
