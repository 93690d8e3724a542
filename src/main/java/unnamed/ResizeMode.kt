package unnamed

/** How the player fits the video into its view. */
sealed interface ResizeMode

object ResizeModeOriginal : ResizeMode

object ResizeModeFull : ResizeMode
