/*
 * Calls a reflected method on a fixed receiver. Callers pass the declared parameters minus the
 * first one, and call puts the receiver ahead of them.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Type

internal class ReflectiveMethodCaller(method: Method, val receiver: Any?) :
    ReflectiveMemberCaller(method, false, method.genericParameterTypes.let { if (it.size <= 1) emptyArray<Type>() else it.copyOfRange(1, it.size) }),
    Caller {
    override fun call(args: Array<out Any?>): Any? {
        BorderKt.checkArguments(this, args)
        // One extra slot holds the receiver at index 0.
        val allArgs = arrayOfNulls<Any?>(args.size + 1)
        allArgs[0] = receiver
        args.copyInto(allArgs, destinationOffset = 1)
        return invokeWithReceiver(allArgs, null)
    }
}
