package unnamed

/** Clears the server event the schedule shows. */
data object ClearFilterIntent : ReplayClickEvent()
