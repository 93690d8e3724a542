package unnamed

/** The talk server's answer as PlaylistStore keeps it; NONE until one comes (and after a reset). */
enum class ServerResult { NONE }
