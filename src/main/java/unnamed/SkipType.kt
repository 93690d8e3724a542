package unnamed

/** The section of an episode that the player's skip button jumps over (the content's opening and story skip ranges). */
enum class SkipType {
    OPENING,
    STORY,
}
