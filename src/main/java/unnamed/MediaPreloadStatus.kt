package unnamed

/** Where a preload entry stands: idle, preloading (PreloadingState), preloaded (PreloadedState) or released. */
abstract class MediaPreloadStatus
