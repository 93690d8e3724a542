/*
 * Records identifying details of one view, with flags to skip it for rage and dead clicks.
 */
package unnamed

import android.view.View
import java.lang.ref.WeakReference

internal data class ViewTarget(
    private val _view: View?,
    val className: String?,
    val resourceName: String?,
    val tag: String?,
    val text: String?,
    val accessibilityLabel: String?,
    val source: String,
    val hierarchy: String?,
    val ampIgnoreRageClick: Boolean,
    val ampIgnoreDeadClick: Boolean
) {
    /**
     * Held weakly, so storing this target does not keep the view from being garbage collected.
     */
    private val viewRef = WeakReference(_view)
}
