package unnamed

import androidx.compose.runtime.MutableState

/** Owns a running task; its [state] holds the task while it runs and is cleared when it ends. */
open class RunnerOwner(val state: MutableState<Any?>)
