package unnamed

/** Holds a load's state; a finished load (kind 3) puts it back to idle. */
class StateController(val stateFlow: LoadStateFlow = LoadStateFlow())
