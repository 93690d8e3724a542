package unnamed

/** A user's action on the shorts screen, handed to ShortsViewModel.onEvent. */
interface ShortsUserEvent
