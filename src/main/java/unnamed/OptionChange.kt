package unnamed

/** A group's selection callback: hands the chosen option to the screen's option-changed callback; kind tells the groups apart. */
class OptionChange(private val onOptionChanged: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(option: Any?) = onOptionChanged.invoke(option)
}
