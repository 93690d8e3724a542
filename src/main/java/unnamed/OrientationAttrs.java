/*
 * Holds a one-entry attribute array whose only entry is the platform orientation attribute.
 */
package unnamed;

public abstract class OrientationAttrs {
   public static final int[] orientationAttrs = new int[]{android.R.attr.orientation};
}
