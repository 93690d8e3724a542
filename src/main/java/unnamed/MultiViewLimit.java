/*
 * Instances carry the sports_multi_view_limit string resource through StateBase. All instances
 * compare equal and share one hash code, so any of them matches INSTANCE.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class MultiViewLimit extends StateBase {
    public static final MultiViewLimit INSTANCE = new MultiViewLimit(R.string.sports_multi_view_limit);

    public MultiViewLimit(int i) {
        super(i);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MultiViewLimit);
    }

    public int hashCode() {
        return -383088615;
    }

    public String toString() {
        return "MultiViewLimit";
    }
}
