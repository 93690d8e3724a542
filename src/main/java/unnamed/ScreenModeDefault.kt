package unnamed

// The four ScreenMode values that the content screen's view model resolves (MultiCaseSuspendLambda2 id 28).

/** Shown as usual: UI events go out unchanged. */
object ScreenModeDefault : ScreenMode
