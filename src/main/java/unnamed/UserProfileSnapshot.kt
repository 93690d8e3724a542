package unnamed

/** Value of StateUpdateAction case 2. */
object UserProfileSnapshot
