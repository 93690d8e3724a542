package unnamed;

/**
 * Every instance equals every other, so a fixed hash code keeps hashCode consistent with equals.
 */
public final class LiveState2 extends MediaType {
    public static final LiveState2 INSTANCE = new LiveState2();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveState2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 432311816;
    }

    @Override
    public final String toString() {
        return "Live";
    }
}
