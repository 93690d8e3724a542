/*
 * Toast message shown when card exploring completes, built from one string resource and shared
 * through the EXPLORE_COMPLETE instance.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class ExploreCompleteMessage extends ServerEvent {
    public static final ExploreCompleteMessage EXPLORE_COMPLETE = new ExploreCompleteMessage(R.string.toast_card_explore_complete_message);

    /**
     * Every ExploreCompleteMessage equals every other, whatever its resource id. The fixed hash
     * code matches that rule.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreCompleteMessage)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1297631823;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ExploreComplete";
    }

    public ExploreCompleteMessage(int messageRes) {
        super(messageRes);
    }
}
