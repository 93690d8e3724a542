package unnamed

/** A tap on a listed text (case 10): hands the text to the callback. */
class ItemClickLambda(private val callback: Function1<Any?, Any?>, private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        callback.invoke(value)
        return Unit
    }
}
