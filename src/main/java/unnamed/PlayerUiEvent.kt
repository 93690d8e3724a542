package unnamed

/** The player screen's UI events: the type under which the sports web screen observes its back press. */
interface PlayerUiEvent
