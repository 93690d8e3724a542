package unnamed

/** A click callback handed on: the clicked value goes to [function] as it is. */
class FunctionAdapter(@JvmField val function: Function1<Any?, Any?>, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        function(value)
    }
}
