/*
 * Holds float, int and boolean values read from styled XML attributes and copies them between
 * instances. parseAttributes looks up each present attribute's index in ATTR_MAP and reads a float
 * or a dimension into the matching field, using the current value as the default. It then recycles
 * the typed array. copyFrom copies every field, including the parsed flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ConstraintAttributes2 {
   public float colorFilterAlpha;
   public float radius;
   public float compatShadowAlpha;
   public int offsetX;
   public boolean radiusConstraintViaStyle;

   public float pivotY;
   public float pivotX;
   public float horizontalOffset;
   public float rotationX;
   public float rotationY;
   public float cornerRadiusForPress;

   /**
    * Maps a styleable index to the case number used in parseAttributes; for example, index 6
    * selects case 1 and index 0 selects case 6.
    */
   public static final SparseIntArray ATTR_MAP = new SparseIntArray();
   public boolean parsed;
   public float alpha;
   public float offsetY;

   static {
      ATTR_MAP.append(6, 1);
      ATTR_MAP.append(7, 2);
      ATTR_MAP.append(8, 3);
      ATTR_MAP.append(4, 4);
      ATTR_MAP.append(5, 5);
      ATTR_MAP.append(0, 6);
      ATTR_MAP.append(1, 7);
      ATTR_MAP.append(2, 8);
      ATTR_MAP.append(3, 9);
      ATTR_MAP.append(9, 10);
      ATTR_MAP.append(10, 11);
      ATTR_MAP.append(11, 12);
   }

   /**
    * Copies all fourteen fields one by one, so a later change to either instance does not affect
    * the other.
    */
   public final void copyFrom(ConstraintAttributes2 other) {
      this.parsed = other.parsed;
      this.alpha = other.alpha;
      this.rotationX = other.rotationX;
      this.rotationY = other.rotationY;
      this.pivotX = other.pivotX;
      this.pivotY = other.pivotY;
      this.horizontalOffset = other.horizontalOffset;
      this.offsetY = other.offsetY;
      this.offsetX = other.offsetX;
      this.colorFilterAlpha = other.colorFilterAlpha;
      this.compatShadowAlpha = other.compatShadowAlpha;
      this.radius = other.radius;
      this.radiusConstraintViaStyle = other.radiusConstraintViaStyle;
      this.cornerRadiusForPress = other.cornerRadiusForPress;
   }

   public final void parseAttributes(Context context, AttributeSet attrs_) {
      TypedArray attrs = context.obtainStyledAttributes(attrs_, ResourceIdLists.textInputAttrIds);
      // parsed becomes true even when no attribute is present.
      this.parsed = true;
      int len = attrs.getIndexCount();

      for(int i = 0; i < len; ++i) {
         int attr = attrs.getIndex(i);
         // An index missing from the map reads as 0, which no case handles, so that attribute is
         // ignored. Each read defaults to the field's current value, so earlier values survive.
         switch (ATTR_MAP.get(attr)) {
            case 1:
               this.alpha = attrs.getFloat(attr, this.alpha);
               break;
            case 2:
               this.rotationX = attrs.getFloat(attr, this.rotationX);
               break;
            case 3:
               this.rotationY = attrs.getFloat(attr, this.rotationY);
               break;
            case 4:
               this.pivotX = attrs.getFloat(attr, this.pivotX);
               break;
            case 5:
               this.pivotY = attrs.getFloat(attr, this.pivotY);
               break;
            case 6:
               this.horizontalOffset = attrs.getDimension(attr, this.horizontalOffset);
               break;
            case 7:
               this.offsetY = attrs.getDimension(attr, this.offsetY);
               break;
            case 8:
               this.colorFilterAlpha = attrs.getDimension(attr, this.colorFilterAlpha);
               break;
            case 9:
               this.compatShadowAlpha = attrs.getDimension(attr, this.compatShadowAlpha);
               break;
            case 10:
               this.radius = attrs.getDimension(attr, this.radius);
               break;
            case 11:
               // This case also sets a flag that records the value came from an attribute, and
               // copyFrom carries that flag along.
               this.radiusConstraintViaStyle = true;
               this.cornerRadiusForPress = attrs.getDimension(attr, this.cornerRadiusForPress);
               break;
            case 12:
               this.offsetX = androidx.constraintlayout.widget.d.m(attrs, attr, this.offsetX);
         }
      }

      // The typed array must be recycled after the last read and must not be read afterwards.
      attrs.recycle();
   }
}
