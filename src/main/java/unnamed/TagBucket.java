/*
 * Holds a single TagSource, and rejects null through the getClass() call in the constructor.
 */
package unnamed;

public final class TagBucket {
    public final TagSource source;

    public TagBucket(TagSource source) {
        source.getClass();
        this.source = source;
    }
}
