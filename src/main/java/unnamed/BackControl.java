/*
 * Provides one shared back control, built from an icon, a label and the flags value 28, whose
 * equality ignores those values.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class BackControl extends PlayerControlItem
{
    public static final BackControl BACK;
    
    static {
        BACK = new BackControl(R.drawable.ic_back, R.string.player_controller_back, 28);
    }
    
    public BackControl(final int icon, final int label, final int flags) {
        super(icon, label, flags);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Any BackControl equals any other, whatever its icon, label or flags, and the fixed hash
        // code below keeps equals and hashCode consistent.
        return this == o || o instanceof BackControl;
    }
    
    @Override
    public final int hashCode() {
        return -1363073286;
    }
    
    @Override
    public final String toString() {
        return "Back";
    }
}
