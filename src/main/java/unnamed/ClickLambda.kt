@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** A click that runs its action (a Function0, or a Function1 given the event); kind tells the merged lambdas apart. */
class ClickLambda(private val kind: Int, private val action: Function<*>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (action is Function0<*>) action.invoke() else (action as (Any?) -> Any?).invoke(p1)
    }
}
