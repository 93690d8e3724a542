/*
 * Mutable measuring record for one layout owner: owner, size and orientation are fixed at
 * construction, while the constraints, weight, flags, counts and children start at Java defaults
 * (null, 0 or false) until they are set.
 */
package unnamed;

import java.util.ArrayList;

public final class MeasureParams {
    public final LayoutOwner owner;
    public final int size;
    public final boolean vertical;
    public LayoutOwner startConstraint;
    public LayoutOwner endConstraint;
    public LayoutOwner topConstraint;
    public LayoutOwner bottomConstraint;
    public LayoutOwner baselineConstraint;
    public LayoutOwner centerConstraint;
    public float weight = 0;
    public boolean wrapped;
    public boolean fixed;
    public int count;
    public int maxCount;
    public boolean visible;
    public boolean enabled;
    public ArrayList children;

    public MeasureParams(LayoutOwner owner, int size, boolean vertical) {
        this.owner = owner;
        this.size = size;
        this.vertical = vertical;
    }
}
