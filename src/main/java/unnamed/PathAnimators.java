/*
 * ofPath animates property along path with ObjectAnimator.ofObject and passes no TypeConverter, so
 * the path points reach the property unconverted.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimators {
    public static <T, V> ObjectAnimator ofPath(T target, Property<T, V> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }
}
