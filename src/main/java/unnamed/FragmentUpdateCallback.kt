package unnamed

/** The slot container's onUpdate (kind 1): binds the created [SlotFragment] to the slot's state. */
class FragmentUpdateCallback(private val slotState: FragmentSlotState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(fragment: Any?): Any? {
        (fragment as SlotFragment).slotState = slotState
        return Unit
    }
}
