package unnamed

/** One choice of a settings option group: its id, compared with the selected id, and its label. */
data class OptionItem(val id: Long, val label: String)

/** The seven option groups that SizeBase.OptionGroupList shows one under the other. */
data class OptionLists(
    val firstGroup: List<OptionItem>,
    val secondGroup: List<OptionItem>,
    val thirdGroup: List<OptionItem>,
    val fourthGroup: List<OptionItem>,
    val fifthGroup: List<OptionItem>,
    val sixthGroup: List<OptionItem>,
    val seventhGroup: List<OptionItem>,
)

/** A group's selection callback: hands the chosen option to the screen's option-changed callback; kind tells the groups apart. */
class OptionChange(private val onOptionChanged: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(option: Any?) = onOptionChanged.invoke(option)
}
