package unnamed

/** One subtitle of the list: its language label. */
class SubtitleEntry(private val subtitle: String) {
    fun getSubtitle(): String = subtitle
}
