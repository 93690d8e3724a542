package unnamed

/** An event of the player controller, handled by [PlaybackControllerEventHandler]. */
sealed interface ControllerEvent {
    /** A request that the hosting fragment carries out. */
    data class Fragment(val action: PlaybackControllerEventHandler.FragmentAction) : ControllerEvent

    /** The controller's back or close button. */
    object Back : ControllerEvent
}
