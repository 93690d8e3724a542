package unnamed

/** The player screen's own log events, handed to the analytics destinations; EXIT is the player's close button. */
enum class PlayerLogEvent { EXIT }
