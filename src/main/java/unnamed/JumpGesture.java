/*
 * Singleton gesture event. Every JumpGesture equals every other, and the hash is a fixed constant
 * consistent with that.
 */
package unnamed;

public final class JumpGesture extends GestureEvent {
    public static final JumpGesture INSTANCE = new JumpGesture();

    @Override
    public final boolean equals(Object obj) {
        return this == obj ? true : obj instanceof JumpGesture;
    }

    @Override
    public final int hashCode() {
        return -1199051178;
    }

    @Override
    public final String toString() {
        return "JumpGesture";
    }
}
