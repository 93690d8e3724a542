package unnamed

import android.view.View
import java.util.WeakHashMap

/**
 * The static map of views to their property animators that androidx ViewCompat keeps (private there);
 * the R8-shaped code reads it under these names when it touches ViewCompat. The view helpers themselves
 * are androidx.core.view.ViewCompat's, which the files that call them import.
 */
object ViewCompat {
    @JvmField val viewMap: WeakHashMap<View, Any?> = WeakHashMap()
    @JvmField val VIEW_MAP: WeakHashMap<View, Any?> = viewMap
    @JvmField val animatorMap: WeakHashMap<View, Any?> = viewMap
    @JvmField val a: WeakHashMap<View, Any?> = viewMap
}
