/*
 * Plain public fields with no accessors or checks, so any holder can change them at any time.
 */
package unnamed;

import android.os.Bundle;

/** Mutable settings that ImmutableOptions copies. */
public final class ViewPortState {
    public int mode;
    public boolean isAtLeastApi30;
    public boolean isEnabled;
    public boolean isVisible;
    public boolean isPending;
    public Bundle extras;
}
