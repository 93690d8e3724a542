package unnamed

/** One update of a [TargetState]: its new [value]. */
data class StateUpdate(val value: Any?)
