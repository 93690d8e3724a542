/*
 * Packs many one-argument functions into one class: each instance holds an index, and invoke
 * switches on it and casts its argument to the type that branch expects. Shared instances sit in
 * the companion. Two secondary constructors ignore their arguments and fix the index at 26 or 28.
 * Any index without a branch reaches the else and throws IllegalStateException.
 */
package unnamed

import com.kakao.sdk.auth.model.Prompt
import java.util.Locale
import kotlin.jvm.internal.Lambda

class SwitchingLambda(
    arity: Int,
    private val index: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {

    constructor(target: BindingTarget, context: DispatchContext) : this(1, 26)

    constructor(source: BindingSource, context: DispatchContext, options: DispatchOptions) : this(1, 28)

    /**
     * owner is not kept; only index is used.
     */
    constructor(owner: Any?, index: Int) : this(1, index)

    companion object {

        @JvmField
        val classDescriptor: SwitchingLambda = SwitchingLambda(1, 0)
        @JvmField
        val valueToString: SwitchingLambda = SwitchingLambda(1, 1)
        @JvmField
        val pairToQueryParam: SwitchingLambda = SwitchingLambda(1, 2)
        @JvmField
        val identityString: SwitchingLambda = SwitchingLambda(1, 3)
        @JvmField
        val passThroughString: SwitchingLambda = SwitchingLambda(1, 4)
        @JvmField
        val invokeJk: SwitchingLambda = SwitchingLambda(1, 8)
        @JvmField
        val runU66A: SwitchingLambda = SwitchingLambda(1, 9)
        @JvmField
        val runU66B: SwitchingLambda = SwitchingLambda(1, 10)
        @JvmField
        val valueGetter: SwitchingLambda = SwitchingLambda(1, 11)
        @JvmField
        val isVisible: SwitchingLambda = SwitchingLambda(1, 12)
        @JvmField
        val entryToString: SwitchingLambda = SwitchingLambda(1, 13)
        @JvmField
        val promptValue: SwitchingLambda = SwitchingLambda(1, 14)
        @JvmField
        val capitalizeFirst: SwitchingLambda = SwitchingLambda(1, 15)
    }

    override fun invoke(p1: Any?): Any? {
        // A wrong argument type throws ClassCastException from the chosen branch's cast.
        return when (index) {
            1 -> (p1 as TokenEvent).toString()
            // Example: Pair("a", "b") gives "a=b"; both parts must be String or the cast fails.
            2 -> "${(p1 as Pair<*, *>).first as String}=${p1.second as String}"
            3 -> p1 as String
            4 -> p1 as String
            9 -> {
                (p1 as ControlHandle).start()
                Unit
            }
            10 -> {
                (p1 as ControlHandle).stop()
                Unit
            }
            11 -> (p1 as ValueHolder<*>).value
            // Null passes the nullable cast and yields false.
            12 -> (p1 as SourceKind?) == SourceKind.Visible
            13 -> "${(p1 as Map.Entry<*, *>).key as String}=${p1.value as String}"
            14 -> {
                // The wire value is read from the annotation on the enum constant's field
                val prompt = p1 as Prompt
                // Throws NullPointerException if the constant's field has no JsonName annotation.
                Prompt::class.java.getField(prompt.name).getAnnotation(JsonName::class.java)!!.value
            }
            // Only the first char is uppercased with Locale.ROOT, so "kotlin" becomes "Kotlin"; an
            // empty string comes back unchanged.
            15 -> (p1 as String).replaceFirstChar { it.toString().uppercase(Locale.ROOT) }
            // Only checks that the argument is a StatusEvent, then returns Unit.
            26 -> {
                p1 as StatusEvent
                Unit
            }
            27 -> {
                p1 as StatusEvent
                Unit
            }
            else -> error("SwitchingLambda index $index is a library lambda: see SwitchingLambdaLibraryCopy.kt")
        }
    }
}
