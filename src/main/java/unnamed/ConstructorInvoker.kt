/*
 * Invokes a reflected constructor with a caller's argument array, after BorderKt.checkArguments
 * has checked it. The variant fixed at construction picks the call: variant 0 passes the arguments
 * plus one trailing null, and any other variant passes a copy of them unchanged.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.lang.reflect.Type
import java.util.Arrays

import kotlin.jvm.internal.SpreadBuilder

internal class ConstructorInvoker(
    constructor: Member,
    type: Type,
    returnClass: Class<*>,
    parameters: Array<Type>,
    private val variant: Int,
) : MemberCaller(constructor, type, returnClass, parameters) {
    override fun call(args: Array<Any?>): Any? = when (variant) {
        // Variant 0 appends a trailing null argument before invoking the constructor.
        0 -> {
            BorderKt.checkArguments(this, args)
            // The size 2 counts one spread and one single add, so three args become a four-element
            // array ending in null.
            val spreadBuilder = SpreadBuilder(2)
            spreadBuilder.addSpread(args)
            spreadBuilder.add(null)
            (member as Constructor<*>).newInstance(
                *spreadBuilder.toArray(arrayOfNulls<Any>(spreadBuilder.size))
            )
        }

        else -> {
            BorderKt.checkArguments(this, args)
            (member as Constructor<*>).newInstance(*Arrays.copyOf(args, args.size))
        }
    }
}
