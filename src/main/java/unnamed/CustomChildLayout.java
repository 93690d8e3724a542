/*
 * ChildLayout subclass that only forwards its LayoutRoot to the parent constructor.
 */
package unnamed;

public final class CustomChildLayout extends ChildLayout {
    public CustomChildLayout(LayoutRoot root) {
        super(root);
    }
}
