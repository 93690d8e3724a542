package unnamed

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
