package unnamed

/** A tab of a short-drama episode band: its name, whether it starts selected, and its code. */
data class EpisodeTab(val name: String, val isSelected: Boolean, val code: String)
