/*
 * One-argument function whose kind, fixed at construction, decides how invoke treats its argument.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DispatchLambda2 : Lambda<Any?>, Function1<Any?, Any?> {
    val kind: Int

    constructor(source: ListSource, context: LambdaContext, list: ArrayList<*>) : super(1) {
        kind = 3
    }

    constructor(source: ValueSource, context: LambdaContext, kind: Int) : super(1) {
        this.kind = kind
    }

    constructor(arity: Int, kind: Int) : super(arity) {
        this.kind = kind
    }

    constructor(owner: Any?, kind: Int) : super(1) {
        this.kind = kind
    }

    /**
     * Kind 28 expects a ChatState and the listed kinds an EventTarget. Both only cast the value
     * and return Unit, so a value of the wrong type throws ClassCastException. Any other kind
     * throws what unexpectedValue returns.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        28 -> {
            value as ChatState
            Unit
        }

        0, 1, 9, 10, 12, 15, 25 -> {
            value as EventTarget
            Unit
        }

        else -> throw CommonUtils.unexpectedValue(value)
    }
}
