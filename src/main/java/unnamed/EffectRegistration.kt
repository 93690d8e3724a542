package unnamed

/** Something a composable registered while it is shown; its onDispose (DisposeAction kinds 4, 5 and 6) unregisters it. */
interface EffectRegistration {
    fun unregister()
}
