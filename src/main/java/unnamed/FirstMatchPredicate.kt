package unnamed

/** The predicate of StateMachineLambda2 kind 8's first(): the first value that is true (a compiled suspend lambda of arity 2). */
class FirstMatchPredicate(private val arity: Int, private val kind: Int, private val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = value == true
}
