package unnamed

/** The list's toggle was flipped (ViewUpdateCoroutine kind 8); [checked] is its new value. */
data class ToggleCheckedEvent(val checked: Boolean)
