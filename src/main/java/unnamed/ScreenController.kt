package unnamed

/** What handles the hosted screen's state (id 6); it is handed on to the collectLatest action. */
interface ScreenController
