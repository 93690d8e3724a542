/*
 * Flow-combining lambda run as a two-state coroutine: invoke binds the collector and the value
 * array to a fresh instance and calls invokeSuspend. With variant 0 it emits whether every Boolean
 * in the array is true. Otherwise it emits the first entry that is not CombinedValueDefaults.NONE.
 * In state 0 it computes and emits, and in state 1 it only checks the resumed result.
 */
package unnamed

internal class AllTrueFlowLambda(
    arity: Int,
    private val variant: Int,
    completion: Continuation2<AllTrueFlowLambda>?
) : SuspendLambda2(arity, completion), ActionContent {

    private var label = 0
    private var collector: FlowCollector2<Any?>? = null
    private var values: Array<Any?>? = null

    override fun invoke(
        collector: Any?,
        values: Any?,
        completion: Any?
    ): Any? {
        // Each call gets its own instance, so label, collector and values start fresh for that
        // run.
        val lambda = AllTrueFlowLambda(3, variant, completion as Continuation2<AllTrueFlowLambda>?)
        lambda.collector = collector as FlowCollector2<Any?>
        lambda.values = values as Array<Any?>
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED

        if (variant == 0) {
            when (label) {
                0 -> {
                    ResultUtils.checkResult(result)
                    val c = collector!!
                    val bools = values as Array<Boolean>
                    val allTrue = run {
                        // Stops at the first false, so [true, false, true] gives false after two
                        // checks; an empty array gives true.
                        for (b in bools) if (!b) return@run false
                        true
                    }
                    collector = null
                    values = null
                    // label is set before emit so that a resume after suspension enters branch 1
                    // and does not emit a second time.
                    label = 1
                    if (c.emit(allTrue, this) === suspended) return suspended
                }

                1 -> {
                    ResultUtils.checkResult(result)
                }

                else -> {
                    // Any label other than 0 or 1 means resume was called without a prior invoke,
                    // so illegalState runs and null is returned.
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        } else {
            when (label) {
                0 -> {
                    ResultUtils.checkResult(result)
                    val c = collector!!
                    val objs = values as Array<CombinedValue?>
                    // First entry that differs from the default sentinel, else the sentinel.
                    val first = objs.firstOrNull { it != CombinedValueDefaults.NONE } ?: CombinedValueDefaults.NONE
                    label = 1
                    if (c.emit(first, this) === suspended) return suspended
                }

                1 -> {
                    ResultUtils.checkResult(result)
                }

                else -> {
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
        return Unit
    }
}
