/*
 * A single shared constant whose equals treats all instances of the class as equal, matched by a
 * fixed hash code and a fixed display name.
 */
package unnamed;

/**
 * Singleton value for the Twitter platform.
 */
public final class TwitterPlatform extends ValueTarget {
    public static final TwitterPlatform TWITTER = new TwitterPlatform(0);

    public TwitterPlatform(int value) {
        super(value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TwitterPlatform)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1565297175;
    }

    @Override
    public String toString() {
        return "Twitter";
    }
}
