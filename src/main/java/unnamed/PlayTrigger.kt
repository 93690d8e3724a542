package unnamed

/** Why a short-drama episode starts playing. */
enum class PlayTrigger { DEFAULT }
