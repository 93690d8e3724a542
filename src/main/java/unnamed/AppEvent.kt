package unnamed

/** An event posted on [AppEventBus] for the screens that keep app-wide state in view. */
interface AppEvent
