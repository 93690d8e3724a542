package unnamed

/** A label's tap: hands its text and position to onClick. */
class LabelClick(private val onClick: Function2<Any?, Any?, Any?>, private val text: String, private val index: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick(text, index)
    }
}
