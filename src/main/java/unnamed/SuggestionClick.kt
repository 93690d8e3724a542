package unnamed

/** The tap on a suggestion's icon: hands the suggestion to [onIconClicked]. */
class SuggestionClick(
    private val onIconClicked: (Any?) -> Unit,
    private val item: SuggestionItem,
    private val iconId: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onIconClicked(item)
}
