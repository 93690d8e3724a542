package unnamed

/** The scheme screen's view state (ScreenDependencies.viewState); nothing reads a member of it yet. */
class ScreenViewState
