package unnamed

/** A category tab of the live detail's channel list: its contents URL, title, whether it is selected and whether it plays. */
data class CategoryTab(
    val code: String,
    val title: String,
    val isSelected: Boolean,
    val playable: Boolean,
) {
    fun isPlayable(): Boolean = playable
}
