/*
 * Shows the view when true; otherwise GONE, so it takes no layout space.
 */
package unnamed

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
