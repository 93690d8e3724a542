package unnamed

/** One entry of the talk screen's list. */
class PlaylistUiModel
