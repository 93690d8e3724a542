/*
 * Mutable anchor record for a FlexboxLayoutManager. reset clears it to sentinel values and picks
 * the layout direction from manager fields; assignCoordinate then fills coordinate from the
 * manager's B edges. Both static helpers read the manager captured at construction.
 */
package unnamed;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class FlexboxAnchorInfo {
    public boolean assignedFromSavedState;
    public int coordinate;
    public int flexLinePosition;
    public boolean layoutFromEnd;
    public final FlexboxLayoutManager layoutManager;
    public int perpendicularCoordinate;
    public int position;
    public boolean valid;

    public FlexboxAnchorInfo(FlexboxLayoutManager flexboxLayoutManager) {
        this.layoutManager = flexboxLayoutManager;
        this.perpendicularCoordinate = 0;
    }

    /**
     * The end edge always comes from B.getEnd(). The start edge is mirrored to n_2 minus
     * B.getStart() only when j() is false and t is true.
     */
    public static void assignCoordinate(FlexboxAnchorInfo anchorInfo) {
        FlexboxLayoutManager flexboxLayoutManager = anchorInfo.layoutManager;
        if (!flexboxLayoutManager.j() && flexboxLayoutManager.t) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? flexboxLayoutManager.B.getEnd() : flexboxLayoutManager.n_2 - flexboxLayoutManager.B.getStart();
        } else {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? flexboxLayoutManager.B.getEnd() : flexboxLayoutManager.B.getStart();
        }
    }

    public static void reset(FlexboxAnchorInfo anchorInfo) {
        // The -1 positions and the Integer.MIN_VALUE coordinate mark the anchor as unset;
        // perpendicularCoordinate is left untouched.
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        FlexboxLayoutManager flexboxLayoutManager = anchorInfo.layoutManager;
        // When q is 0, layoutFromEnd is true only if p is 1 (when j() is true) or 3 (when j() is
        // false). For any other q, layoutFromEnd is true only when q is 2.
        if (flexboxLayoutManager.j()) {
            int i = flexboxLayoutManager.q;
            if (i == 0) {
                anchorInfo.layoutFromEnd = flexboxLayoutManager.p == 1;
                return;
            } else {
                anchorInfo.layoutFromEnd = i == 2;
                return;
            }
        }
        int i2 = flexboxLayoutManager.q;
        if (i2 == 0) {
            anchorInfo.layoutFromEnd = flexboxLayoutManager.p == 3;
        } else {
            anchorInfo.layoutFromEnd = i2 == 2;
        }
    }

    /**
     * Labels use m-prefixed field names, e.g. AnchorInfo{mPosition=-1, ...} after reset.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnchorInfo{mPosition=");
        sb.append(this.position);
        sb.append(", mFlexLinePosition=");
        sb.append(this.flexLinePosition);
        sb.append(", mCoordinate=");
        sb.append(this.coordinate);
        sb.append(", mPerpendicularCoordinate=");
        sb.append(this.perpendicularCoordinate);
        sb.append(", mLayoutFromEnd=");
        sb.append(this.layoutFromEnd);
        sb.append(", mValid=");
        sb.append(this.valid);
        sb.append(", mAssignedFromSavedState=");
        return FormatUtils.appendBooleanChar(sb, this.assignedFromSavedState, '}');
    }
}
