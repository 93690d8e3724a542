/*
 * Fixed snapshot of a ViewPortState that copies its mode as priority along with its flags and
 * extras.
 */
package unnamed;

import android.os.Bundle;

public final class ImmutableOptions {
    public final int priority;
    public final boolean isAtLeastApi30;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isPending;
    public final Bundle extras;

    public ImmutableOptions(ViewPortState options) {
        this.priority = options.mode;
        this.isAtLeastApi30 = options.isAtLeastApi30;
        this.isEnabled = options.isEnabled;
        this.isVisible = options.isVisible;
        this.isPending = options.isPending;
        Bundle bundle = options.extras;
        // A null extras becomes Bundle.EMPTY; a non-null Bundle is shallow-copied, so later puts
        // on the source do not show here.
        this.extras = bundle == null ? Bundle.EMPTY : new Bundle(bundle);
    }
}
