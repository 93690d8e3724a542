/*
 * Two fit modes, FILL and then FIT, in ordinal order.
 */
package unnamed;

public enum ImageFit {
    FILL,
    FIT;

    private ImageFit() {
    }
}
