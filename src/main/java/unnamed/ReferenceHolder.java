/*
 * Keeps one WebUrlBuilder, fixed at construction, for later reads.
 */
package unnamed;

public final class ReferenceHolder {
    public final WebUrlBuilder source;

    public ReferenceHolder(WebUrlBuilder source) {
        this.source = source;
    }
}
