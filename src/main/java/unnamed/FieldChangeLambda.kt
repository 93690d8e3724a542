package unnamed

/** ControlledField's change handler (kind 1): hands each edited value to [content] when it takes one. */
class FieldChangeLambda(private val kind: Int, private val state: Any?, private val content: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (content as? Function1<Any?, Any?>)?.invoke(value)
    }
}
