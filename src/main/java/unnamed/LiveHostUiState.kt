package unnamed

// ---- The live host screen (SuspendTaskLambda5 kind 11) ----

/** Whether the live host's content is hidden (e.g. behind the full-screen player). */
data class LiveHostUiState(val isHidden: Boolean = false)
