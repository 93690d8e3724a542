package unnamed

// Variant 1: the first-run permission notice.

sealed interface PermissionEvent

/** The user skipped the permission notice. */
object PermissionSkipped : PermissionEvent

/** The permission request was answered. */
data class PermissionResult(val granted: Boolean) : PermissionEvent
