package unnamed

/** A bound tap (ItemContentLambda's rows): hands the bound value to [onClick]. */
class BoundCallback(private val kind: Int, private val onClick: Function1<Any?, Any?>, private val value: Any?) : () -> Unit {
    override fun invoke() {
        onClick.invoke(value)
    }
}
