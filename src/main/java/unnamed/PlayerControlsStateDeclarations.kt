package unnamed

/** Whether the player's controls are shown, and the playback status they show. */
class PlayerControlsState(val visible: Boolean, val mode: ControlsMode)
