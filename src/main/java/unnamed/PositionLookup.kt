package unnamed

/** Finds what stands at a position, if anything (SwitchCallback kind 0). */
fun interface PositionLookup {
    fun lookup(position: Int?): Any?
}
