/*
 * Models one connection point of a layout owner in a constraint graph. A node links to one target
 * through connectTo, which records the target as parent and registers the node in the target's
 * dependents set, created on first use; reset undoes both sides of that link and clears offsets
 * and margin. canConnect decides which type pairs may join, getResolvedOffset picks the distance
 * to use once visibility is known, and updateDependents hands each dependent's owner to
 * GroupResolver during grouping.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintNode {
    public final LayoutOwner owner;
    public final int type;
    /**
     * Null until the first node connects here, and set back to null by reset or when the last
     * dependent leaves.
     */
    public HashSet dependents = null;
    public ConstraintNode parent;
    public int margin;
    public boolean hasMargin;
    public SolverVariable solverVariable;
    public int offset = 0;
    /**
     * Integer.MIN_VALUE means no separate offset applies when the target's owner is gone.
     */
    public int maxOffset = Integer.MIN_VALUE;

    public ConstraintNode(LayoutOwner owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void connect(ConstraintNode target, int offset) {
        // Not forced, so canConnect still filters the target, and a refused link is dropped
        // silently because the result is ignored.
        connectTo(target, offset, Integer.MIN_VALUE, false);
    }

    public final boolean connectTo(ConstraintNode target, int offset, int maxOffset, boolean force) {
        // A null target clears this node instead of linking it, and still reports success.
        if (target == null) {
            reset();
            return true;
        } else if (force || canConnect(target)) {
            this.parent = target;
            // The set is created on demand, so the null check below always passes for a target
            // that reached this branch.
            if (target.dependents == null) {
                target.dependents = new HashSet();
            }
            HashSet hashSet = this.parent.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            this.offset = offset;
            this.maxOffset = maxOffset;
            return true;
        } else {
            return false;
        }
    }

    public final void updateDependents(int orientation, DependencyGroup group, ArrayList groups) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                GroupResolver.collectDependents(((ConstraintNode) it.next()).owner, orientation, groups, group);
            }
        }
    }

    public final int getMargin() {
        if (this.hasMargin) {
            return this.margin;
        }
        return 0;
    }

    public final int getResolvedOffset() {
        ConstraintNode target;
        // Visibility 8 marks a gone owner.
        if (this.owner.visibility == 8) {
            return 0;
        }
        int goneOffset = this.maxOffset;
        // Example: offset 16 and maxOffset 4 with a parent whose owner has visibility 8 yield 4; a
        // visible parent yields 16, and a gone own owner yields 0 before either.
        if (goneOffset != Integer.MIN_VALUE && (target = this.parent) != null && target.owner.visibility == 8) {
            return goneOffset;
        }
        return this.offset;
    }

    public final ConstraintNode getAnchor() {
        int anchorType = this.type;
        int index = HashUtils.toIndex(anchorType);
        LayoutOwner layoutOwner = this.owner;
        // Indexes 1 to 4 map to the right, bottom, left and top anchors of the same owner; 0 and 5
        // to 8 map to none, and any other index asserts.
        switch (index) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return layoutOwner.rightAnchor;
            case 2:
                return layoutOwner.bottomAnchor;
            case 3:
                return layoutOwner.leftAnchor;
            case 4:
                return layoutOwner.topAnchor;
            default:
                EnumValidator.throwAssertion(ToStringAppender.typeName(anchorType));
                return null;
        }
    }

    public final boolean hasResolvedDependent() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            // True as soon as any dependent's anchor from getAnchor has a parent.
            if (((ConstraintNode) it.next()).getAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.parent != null;
    }

    public final boolean canConnect(ConstraintNode other) {
        if (other == null) {
            return false;
        }
        LayoutOwner otherOwner = other.owner;
        int otherType = other.type;
        int ownType = this.type;
        // Equal types always match, except type 6, which needs both owners to report a baseline.
        if (otherType == ownType) {
            return ownType != 6 || (otherOwner.hasBaseline && this.owner.hasBaseline);
        }
        switch (HashUtils.toIndex(ownType)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                // A guideline owner also accepts type 8 here, and type 9 in the next case.
                boolean horizontal = otherType == 2 || otherType == 4;
                if (otherOwner instanceof GuidelineWidget) {
                    return horizontal || otherType == 8;
                }
                return horizontal;
            case 2:
            case 4:
                boolean vertical = otherType == 3 || otherType == 5;
                if (otherOwner instanceof GuidelineWidget) {
                    return vertical || otherType == 9;
                }
                return vertical;
            case 5:
                return !(otherType == 2 || otherType == 4);
            case 6:
                return !(otherType == 6 || otherType == 8 || otherType == 9);
            default:
                EnumValidator.throwAssertion(ToStringAppender.typeName(ownType));
                return false;
        }
    }

    public final void reset() {
        ConstraintNode target = this.parent;
        if (target != null) {
            HashSet hashSet = target.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                // Drops the empty set so the parent returns to the null dependents state of a node
                // that was never connected.
                if (this.parent.dependents.size() == 0) {
                    this.parent.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.parent = null;
        this.offset = 0;
        this.maxOffset = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    public final void ensureSolverVariable() {
        SolverVariable variable = this.solverVariable;
        if (variable == null) {
            // Created once and reset on later calls, so one variable is reused across solves.
            this.solverVariable = new SolverVariable(1);
        } else {
            variable.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.hasMargin = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + ToStringAppender.typeName(this.type);
    }
}
