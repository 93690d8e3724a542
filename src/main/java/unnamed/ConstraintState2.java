/*
 * Reads one layout variant from XML attributes and answers whether a given width and height fall
 * inside its size bounds. The constructor walks the styled attributes and stores up to four
 * dimension bounds and a layout id. When that id names a layout resource, the layout is inflated
 * and cloned into a ConstraintSet. matches treats any bound still left as NaN as absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class ConstraintState2 {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public int layoutId;
    public ConstraintSet constraintSet;

    public ConstraintState2(Context context, XmlResourceParser parser) {
        // NaN marks a bound as unset and -1 marks no layout, so attributes missing from the XML
        // impose no limit.
        this.minWidth = Float.NaN;
        this.minHeight = Float.NaN;
        this.maxWidth = Float.NaN;
        this.maxHeight = Float.NaN;
        this.layoutId = -1;
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.CONSTRAINT_VARIANT);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // Index 0 is the layout reference. Only a resource of type layout produces a
            // ConstraintSet, and the inflated root must be a ConstraintLayout or the cast throws.
            if (attr == 0) {
                this.layoutId = a.getResourceId(attr, this.layoutId);
                String type = context.getResources().getResourceTypeName(this.layoutId);
                context.getResources().getResourceName(this.layoutId);
                if ("layout".equals(type)) {
                    this.constraintSet = new ConstraintSet();
                    ConstraintLayout cl = (ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null);
                    this.constraintSet.clone(cl);
                }
            } else if (attr == 1) {
                this.maxHeight = a.getDimension(attr, this.maxHeight);
            } else if (attr == 2) {
                this.minHeight = a.getDimension(attr, this.minHeight);
            } else if (attr == 3) {
                this.maxWidth = a.getDimension(attr, this.maxWidth);
            } else if (attr == 4) {
                this.minWidth = a.getDimension(attr, this.minWidth);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray is recycled only after every index has been read, because it must not be
        // read once recycled.
        a.recycle();
    }

    public final boolean matches(float width, float height) {
        // Bounds are inclusive. With minWidth 300 and maxWidth 600, widths of 300 and 600 match,
        // while 299 and 601 do not.
        if (!Float.isNaN(this.minWidth) && width < this.minWidth) {
            return false;
        }
        if (!Float.isNaN(this.minHeight) && height < this.minHeight) {
            return false;
        }
        if (!Float.isNaN(this.maxWidth) && width > this.maxWidth) {
            return false;
        }
        if (!Float.isNaN(this.maxHeight) && height > this.maxHeight) {
            return false;
        }
        return true;
    }
}
