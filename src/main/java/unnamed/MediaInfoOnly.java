/*
 * Singleton preparation policy: every MediaInfoOnly equals every other, the hash code is a fixed
 * constant, and the text form is the class name.
 */
package unnamed;

public final class MediaInfoOnly extends PreparationPolicy {
    public static final MediaInfoOnly INSTANCE;


    static {
        INSTANCE = new MediaInfoOnly();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MediaInfoOnly)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -180533895;
    }

    @Override
    public final String toString() {
        return "MediaInfoOnly";
    }
}
