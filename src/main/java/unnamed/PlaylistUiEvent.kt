package unnamed

/** A one-off event for the talk screen. */
class PlaylistUiEvent
