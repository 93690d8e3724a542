/*
 * Abstract SvgNode subtype with a parent MutableRect, which stays null until assigned.
 */
package unnamed;

public abstract class BaseElement extends SvgNode {
    public MutableRect parent = null;
}
