package unnamed

/**
 * A marker with no members; implementing types are the account UI events.
 */
interface AccountUiEvent
