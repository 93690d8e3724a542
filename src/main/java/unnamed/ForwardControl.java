/*
 * Forward player control built from a drawable, a label string and three float sizes. Every
 * ForwardControl equals every other, all share one constant hash code, and toString always returns
 * Forward, so FORWARD acts as the single value.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class ForwardControl extends SizedPlayerControl {
    public static final ForwardControl FORWARD = new ForwardControl(R.drawable.ic_forward10, R.string.player_controller_forward, 48.0f, 48.0f, 80.0f);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForwardControl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1269683154;
    }

    @Override
    public String toString() {
        return "Forward";
    }

    public ForwardControl(int iconRes, int labelRes, float width, float height, float size) {
        super(iconRes, labelRes, width, height, size);
    }
}
