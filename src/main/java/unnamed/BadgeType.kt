package unnamed

/** The broadcast badge of a sports schedule card: none, or the TSM or the fandom badge (the schedule label's isTSM and isFandom). */
enum class BadgeType { NONE, TSM, FANDOM }
