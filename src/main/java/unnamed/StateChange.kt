package unnamed

/** A change of an on/off state: [isEnabled] is the new state. */
interface StateChange {
    fun isEnabled(): Boolean
}
