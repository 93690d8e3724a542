package unnamed

/** A shorts call-to-action's tap: hands its button to onClick. */
class CtaClickHandler(private val onClick: Function1<*, *>, private val button: ShortsButton, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (onClick as (Any?) -> Any?).invoke(button)
    }
}
