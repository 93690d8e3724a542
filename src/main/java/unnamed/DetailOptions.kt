package unnamed

/** The options route's settings (NavHost's options). */
class DetailOptions
