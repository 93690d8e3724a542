/*
 * Holds one SourceState reference, set once at construction and never changed.
 */
package unnamed;

public final class SourceHolder {
    public final SourceState source;

    public SourceHolder(SourceState source) {
        this.source = source;
    }
}
