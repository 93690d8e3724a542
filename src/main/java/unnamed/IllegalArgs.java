/*
 * Static helper that always throws IllegalArgumentException with the given message.
 */
package unnamed;

public abstract class IllegalArgs {
    public static final void throwIllegal(String s) {
        throw new IllegalArgumentException(s);
    }
}
