/*
 * A fixed key type: every AudioChange equals every other one and all share one hash code, whatever
 * numbers reach the BundleKey constructor, so INSTANCE and any new instance act as the same map
 * key.
 */
package unnamed;

public final class AudioChange extends BundleKey {
    public static final AudioChange INSTANCE = new AudioChange(1, 2);

    public AudioChange(int first, int second) {
        super(first, second);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioChange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1823730504;
    }

    @Override
    public final String toString() {
        return "AudioChange";
    }
}
