package unnamed

/*
 * The pieces of the looping, auto-advancing pager of ComposeHelpers2 (renderPagerItems / renderItems).
 */

/** Default values of the pager's composition locals; kind 11 is "auto-advance allowed". */
class DefaultValueProvider(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = true
}
