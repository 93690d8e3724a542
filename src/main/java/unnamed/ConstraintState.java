/*
 * Holds a set of float values for edges, pivot, rotation, scale, alpha and elevation, a visibility
 * int and a map of extra attributes, all copied field by field between instances. Every float
 * starts as NaN and visibility at 0; one constructor binds a LayoutOwner, the other copies owner,
 * width and height modes and then the remaining values from another state through copyFrom.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;

public final class ConstraintState {
    public LayoutOwner owner;
    public int widthMode;
    public int heightMode;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float elevation;

    public int visibility;
    /**
     * Keyed by each entry's a field; copyFrom clears it and fills it with newly built entries, so
     * two states do not share entry objects after a copy.
     */
    public final HashMap customAttributes;

    public ConstraintState(LayoutOwner layoutOwner) {
        this.owner = null;
        this.widthMode = 0;
        this.heightMode = 0;
        this.left = Float.NaN;
        this.top = Float.NaN;
        this.right = Float.NaN;
        this.bottom = Float.NaN;
        this.pivotX = Float.NaN;
        this.pivotY = Float.NaN;
        this.rotation = Float.NaN;
        this.scaleX = Float.NaN;
        this.scaleY = Float.NaN;
        this.alpha = Float.NaN;
        this.elevation = Float.NaN;
        this.visibility = 0;
        this.customAttributes = new HashMap();
        this.owner = layoutOwner;
    }

    public ConstraintState(ConstraintState constraintState) {
        this.owner = null;
        this.widthMode = 0;
        this.heightMode = 0;
        this.left = Float.NaN;
        this.top = Float.NaN;
        this.right = Float.NaN;
        this.bottom = Float.NaN;
        this.pivotX = Float.NaN;
        this.pivotY = Float.NaN;
        this.rotation = Float.NaN;
        this.scaleX = Float.NaN;
        this.scaleY = Float.NaN;
        this.alpha = Float.NaN;
        this.elevation = Float.NaN;
        this.visibility = 0;
        this.customAttributes = new HashMap();
        this.owner = constraintState.owner;
        this.widthMode = constraintState.widthMode;
        this.heightMode = constraintState.heightMode;
        // owner and the two modes are copied here because copyFrom leaves them untouched.
        copyFrom(constraintState);
    }

    public final void copyFrom(ConstraintState constraintState) {
        // A null source is a no-op, leaving every field as it was.
        if (constraintState == null) {
            return;
        }
        this.left = constraintState.left;
        this.top = constraintState.top;
        this.right = constraintState.right;
        this.bottom = constraintState.bottom;
        this.pivotX = constraintState.pivotX;
        this.pivotY = constraintState.pivotY;
        this.rotation = constraintState.rotation;
        this.scaleX = constraintState.scaleX;
        this.scaleY = constraintState.scaleY;
        this.alpha = constraintState.alpha;
        this.elevation = constraintState.elevation;
        this.visibility = constraintState.visibility;

        HashMap targetMap = this.customAttributes;
        // Clearing first drops entries present here but absent from the source, so afterwards the
        // map holds exactly the source's entries.
        targetMap.clear();
        // Each source entry becomes a new ps2 whose a, b, c and d come from that entry, and its
        // key is taken from the entry's a field rather than from the source map's key.
        for (ps2 customAttr : (Collection<ps2>) constraintState.customAttributes.values()) {
            String attrName = customAttr.a;
            ps2 copiedAttr = new ps2();
            copiedAttr.c = Integer.MIN_VALUE;
            copiedAttr.d = Float.NaN;
            copiedAttr.a = attrName;
            copiedAttr.b = customAttr.b;
            copiedAttr.c = customAttr.c;
            copiedAttr.d = customAttr.d;
            targetMap.put(attrName, copiedAttr);
        }
    }
}
