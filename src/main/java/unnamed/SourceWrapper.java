/*
 * Holds a single ValueTransform as a DataHolder and adds no behaviour of its own.
 */
package unnamed;

public final class SourceWrapper implements DataHolder {
    public final ValueTransform transform;

    public SourceWrapper(ValueTransform transform) {
        this.transform = transform;
    }
}
