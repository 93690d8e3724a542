package unnamed

/** One subtitle track of a content: its language code and name, the file's URL, and whether it is the selected one. */
data class Subtitle(
    val code: String,
    val name: String,
    val url: String,
    val isSelected: Boolean = false,
)
