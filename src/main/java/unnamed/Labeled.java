/*
 * Node contract: copy, parent lookup, name, and visitor dispatch with argument.
 */
package unnamed;

public interface Labeled extends Element {

    Labeled copy();

    Labeled parentNode();

    Handler2 getName();

    Object apply(NodeVisitor visitor, Object arg);
}
