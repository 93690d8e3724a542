/*
 * Holds attribute values read from an XML AttributeSet and copies part of them between instances.
 * parseAttributes obtains a TypedArray for ResourceIdLists.switchAttrIds and marks the instance
 * parsed. For each attribute present, attrIndexMap turns its styleable index into a case number,
 * and the typed value is stored in the matching field; the array is recycled at the end. copyFrom
 * copies only parsed, startAnchor, referenceName, endAnchor, visibility, ratio and weight, leaving
 * bias, margin, minSize, the resource fields and tagName unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ConstraintAttributes {
    public float bias;
    public int endAnchor;
    public float ratio;
    public String referenceName;
    public float weight;
    public int margin;
    public int visibility;
    public boolean parsed;
    public int minSize;
    public int resourceKind;
    public int resourceId;
    public String tagName;
    public int startAnchor;
    /**
     * Maps a styleable index to a case number in parseAttributes; for example, index 3 maps to
     * case 1, which sets ratio. SparseIntArray.get returns 0 for an index that was never added,
     * and since no case is 0, such attributes are ignored.
     */
    public static final SparseIntArray attrIndexMap = new SparseIntArray();

    static {
        attrIndexMap.append(3, 1);
        attrIndexMap.append(5, 2);
        attrIndexMap.append(9, 3);
        attrIndexMap.append(2, 4);
        attrIndexMap.append(1, 5);
        attrIndexMap.append(0, 6);
        attrIndexMap.append(4, 7);
        attrIndexMap.append(8, 8);
        attrIndexMap.append(7, 9);
        attrIndexMap.append(6, 10);
    }

    public final void copyFrom(ConstraintAttributes constraintAttributes) {
        this.parsed = constraintAttributes.parsed;
        this.startAnchor = constraintAttributes.startAnchor;
        this.referenceName = constraintAttributes.referenceName;
        this.endAnchor = constraintAttributes.endAnchor;
        this.visibility = constraintAttributes.visibility;
        this.ratio = constraintAttributes.ratio;
        this.weight = constraintAttributes.weight;
    }

    public final void parseAttributes(Context context, AttributeSet set) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(set, ResourceIdLists.switchAttrIds);
        this.parsed = true;
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        // getIndexCount and getIndex cover only attributes actually given in the set, so fields
        // for absent attributes keep their earlier values.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArrayObtainStyledAttributes.getIndex(i);
            switch (attrIndexMap.get(index)) {
                case 1:
                    // The current field value is the default, so a value that cannot be read
                    // leaves the field as it was.
                    this.ratio = typedArrayObtainStyledAttributes.getFloat(index, this.ratio);
                    break;
                case 2:
                    this.endAnchor = typedArrayObtainStyledAttributes.getInt(index, this.endAnchor);
                    break;
                case 3:
                    // TypedValue type 3 is a string, which is stored as is; any other value is
                    // read as an integer index into ResourceNames.names, so 2 selects names[2].
                    if (typedArrayObtainStyledAttributes.peekValue(index).type == 3) {
                        this.referenceName = typedArrayObtainStyledAttributes.getString(index);
                        break;
                    } else {
                        this.referenceName = ResourceNames.names[typedArrayObtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    // Unlike the neighbouring cases, this falls back to 0 rather than to the
                    // current field value.
                    this.visibility = typedArrayObtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.startAnchor = androidx.constraintlayout.widget.d.m(typedArrayObtainStyledAttributes, index, this.startAnchor);
                    break;
                case 6:
                    this.margin = typedArrayObtainStyledAttributes.getInteger(index, this.margin);
                    break;
                case 7:
                    this.weight = typedArrayObtainStyledAttributes.getFloat(index, this.weight);
                    break;
                case 8:
                    this.minSize = typedArrayObtainStyledAttributes.getInteger(index, this.minSize);
                    break;
                case 9:
                    this.bias = typedArrayObtainStyledAttributes.getFloat(index, this.bias);
                    break;
                case 10:
                    // Type 1 is a reference and type 3 a string; any other type is read as an
                    // integer straight into resourceKind.
                    int type = typedArrayObtainStyledAttributes.peekValue(index).type;
                    if (type != 1) {
                        if (type != 3) {
                            this.resourceKind = typedArrayObtainStyledAttributes.getInteger(index, this.resourceId);
                            break;
                        } else {
                            this.tagName = typedArrayObtainStyledAttributes.getString(index);
                            // indexOf > 0 requires a slash after the first character:
                            // "layout/item" is resolved as a resource id with kind -2, while
                            // "item" or "/item" gives kind -1 and keeps only tagName.
                            if (this.tagName.indexOf("/") > 0) {
                                this.resourceId = typedArrayObtainStyledAttributes.getResourceId(index, -1);
                                this.resourceKind = -2;
                                break;
                            } else {
                                this.resourceKind = -1;
                                break;
                            }
                        }
                    } else {
                        this.resourceId = typedArrayObtainStyledAttributes.getResourceId(index, -1);
                        // If the reference cannot be resolved, resourceId stays -1 and
                        // resourceKind keeps its earlier value.
                        if (this.resourceId != -1) {
                            this.resourceKind = -2;
                            break;
                        } else {
                            break;
                        }
                    }
            }
        }
        // Recycling hands the array back to the framework, so it must not be read after this
        // point.
        typedArrayObtainStyledAttributes.recycle();
    }
}
