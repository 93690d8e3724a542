/*
 * Names the two view axes, width and height.
 */
package unnamed;

public enum ViewDimension {
    Width,
    Height;

    ViewDimension() {
    }
}
