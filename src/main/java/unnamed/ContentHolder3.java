/*
 * Immutable holder for one HeldContent reference, which is fixed at construction.
 */
package unnamed;

public final class ContentHolder3 {
    public final HeldContent content;

    public ContentHolder3(HeldContent content) {
        this.content = content;
    }
}
