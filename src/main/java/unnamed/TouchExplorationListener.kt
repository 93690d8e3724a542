package unnamed

import android.view.accessibility.AccessibilityManager

class TouchExplorationListener(
    val target: Any,
    val kind: Int,
) : AccessibilityManager.TouchExplorationStateChangeListener {
    /** Forwards to an owner's callback (kind 2); equal to another such wrapper of the same owner. */
    constructor(owner: TouchExplorationCallback) : this(owner, 2)

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when (kind) {
            0 -> (target as androidx.compose.runtime.MutableState<Boolean>).value = enabled
            2 -> (target as TouchExplorationCallback).onTouchExplorationStateChanged(enabled)
            else -> {
                val fragment = target as MultiPlayerFragment
                fragment.touchExplorationEnabled = enabled
                // Stores the new state first, because isAccessibilityActive reads it.
                fragment.playbackController.setAccessibilityMode(fragment.isAccessibilityActive)
            }
        }
    }

    // A new wrapper for the same owner equals an earlier one, which lets a removal find the registered listener.
    override fun equals(other: Any?): Boolean =
        this === other || (other is TouchExplorationListener && other.kind == kind && other.target == target)

    override fun hashCode(): Int = target.hashCode()
}
