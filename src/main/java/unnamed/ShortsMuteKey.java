/*
 * Singleton layout-owner key built with handler "77"; all instances compare equal, share a fixed
 * hash code and print as ShortsMute.
 */
package unnamed;

public final class ShortsMuteKey extends LayoutOwner {
    public static final ShortsMuteKey INSTANCE = new ShortsMuteKey("77");

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShortsMuteKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -289474435;
    }

    @Override
    public final String toString() {
        return "ShortsMute";
    }

    public ShortsMuteKey(String handler) {
        super(handler);
    }
}
