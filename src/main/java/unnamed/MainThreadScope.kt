package unnamed

/** Runs posted work on the main thread through its dispatcher's handler. */
class MainThreadScope(val dispatcher: MainThreadDispatcher)
