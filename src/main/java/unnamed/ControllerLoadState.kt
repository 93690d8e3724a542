package unnamed

// The owners that CapturedFunction1's cases call.

/** Where a load stands. */
enum class ControllerLoadState { IDLE, LOADING, DONE, FAILED }
