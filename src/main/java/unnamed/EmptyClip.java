/*
 * Singleton state for an empty clip list, built on StateBase with the no-clip string resource.
 * Every EmptyClip equals every other, and all of them share one fixed hash code.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class EmptyClip extends StateBase {
    public static final EmptyClip INSTANCE;


    static {
        INSTANCE = new EmptyClip(R.string.sports_no_clip_list);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EmptyClip)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -204182655;
    }

    @Override
    public final String toString() {
        return "EmptyClip";
    }

    public EmptyClip(final int n) {
        super(n);
    }
}
