package unnamed

/** Says which events a listener takes; with no map every event passes (SwitchLambda6 kind 25). */
fun interface EventMap {
    fun accepts(event: Any?): Boolean
}
