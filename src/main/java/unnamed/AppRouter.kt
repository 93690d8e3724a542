package unnamed

import javax.inject.Inject

/** The app's router, handed to the player event logger and the info page navigator. */
class AppRouter @Inject constructor()
