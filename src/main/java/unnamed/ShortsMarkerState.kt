package unnamed

/** How the shorts progress bar shows: hidden, a static bar, or a bar that can be dragged to seek. */
enum class ShortsMarkerState : ShortsSeekBarStatus { Hidden, Static, Seekable }
