package unnamed

/** The live screen's event that switches it to the selected channel's detail (sent after its schedule load). */
object LiveDetailUnit : AuthGateEvent {
    @JvmStatic val INSTANCE get() = LiveDetailUnit
}
