/*
 * A final ViewBase subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultView extends ViewBase {
}
