/*
 * Sets a view's visibility, and is callable from Java as a static method.
 */
package ks

import android.view.View

object ViewVisibilityUtils {
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }
}
