package unnamed

import android.view.accessibility.AccessibilityManager

class TouchExplorationListener(
    val target: Any,
    val kind: Int,
) : AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when (kind) {
            0 -> (target as r59<Boolean>).value = enabled
            else -> {
                val fragment = target as MultiPlayerFragment
                fragment.touchExplorationEnabled = enabled
                // Stores the new state first, because isAccessibilityActive reads it.
                fragment.playbackController.setAccessibilityActive(fragment.isAccessibilityActive())
            }
        }
    }
}
