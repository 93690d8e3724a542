/*
 * Exposes one shared DEFAULT instance of a ScreenState subclass that adds no members.
 */
package unnamed;

public final class DefaultState extends ScreenState {
    public static final DefaultState DEFAULT = new DefaultState();
}
