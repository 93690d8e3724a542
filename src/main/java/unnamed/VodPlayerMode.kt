package unnamed

/** How the player above the episode list is shown. */
enum class VodPlayerMode { NORMAL, FULLSCREEN, PIP }
