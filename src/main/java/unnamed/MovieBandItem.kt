package unnamed

/**
 * A movie of a movie poster band (ButtonComposables.moviePosterItem): poster, title, grade,
 * the corner labels, its status tag, and whether it has a badge, subtitles or dubbing. Adult
 * items show a fixed restricted poster.
 */
data class MovieBandItem(
    val posterUrl: String,
    val title: String,
    val isAdult: Boolean,
    val gradeCode: String?,
    val startLabel: String?,
    val endLabel: String?,
    val showBadge: Boolean,
    val status: String?,
    val hasSubtitle: Boolean,
    val hasDubbing: Boolean,
)
