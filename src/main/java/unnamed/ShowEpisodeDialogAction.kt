package unnamed

/** Asks the live player to show the episode list of [mediaInfo]'s program. */
data class ShowEpisodeDialogAction(val mediaInfo: MediaInfo) : ControllerAction
