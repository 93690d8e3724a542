package common

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/** Accessibility helpers of the older screens. */
object AccessibilityUtils {
    /** What a screen reader says a tap on the view does. */
    @JvmStatic
    fun setClickLabel(view: View, label: String?) {
        ViewCompat.replaceAccessibilityAction(view, AccessibilityActionCompat.ACTION_CLICK, label, null)
    }
}
