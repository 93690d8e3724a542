/*
 * Shared toast message built on the toast_watch_reserved string resource. Any WatchReservedToast
 * equals any other, hashes to one constant and prints as WatchReserved.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class WatchReservedToast extends ToastMessage {
    public static final WatchReservedToast INSTANCE = new WatchReservedToast(R.string.toast_watch_reserved);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof WatchReservedToast);
    }

    @Override
    public final int hashCode() {
        return -202805446;
    }

    @Override
    public final String toString() {
        return "WatchReserved";
    }

    public WatchReservedToast(int i) {
        super(i);
    }
}
