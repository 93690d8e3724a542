package unnamed

/** The live screen's state before its menu, selection and tab flows have all emitted (LiveMenuViewModel). */
object InitialLiveScreenState : LoadingState
