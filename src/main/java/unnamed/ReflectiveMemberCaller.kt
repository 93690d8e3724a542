/*
 * Wraps a reflected field or method as a callable: the field constructor sets kind 0, the method
 * constructor kind 1, and checkArgs branches on that. For a field, call writes the last argument
 * into it, passing the first argument as receiver only when a receiver class is set. For a method,
 * invokeWithReceiver calls through reflection on a copy of the arguments and turns a void return
 * into Unit.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type

abstract class ReflectiveMemberCaller : CallerBase {

    var kind: Int = 0

    // Field setters: the value must not be null; methods: the return type is void.
    val returnsVoid: Boolean

    /**
     * The field form reports Void.TYPE as its return type and one argument of the field's generic
     * type; returnsVoid here holds notNull, so a null last argument is rejected.
     */
    constructor(field: Field, notNull: Boolean, requiresInstance: Boolean) : super(field, Void.TYPE, if (requiresInstance) field.declaringClass else null, arrayOf<Type>(field.getGenericType())) {
        kind = 0
        returnsVoid = notNull
    }

    constructor(method: Method, requiresInstance: Boolean = !Modifier.isStatic(method.modifiers), argumentTypes: Array<Type> = method.genericParameterTypes) : super(method, method.getGenericReturnType(), if (requiresInstance) method.declaringClass else null, argumentTypes) {
        kind = 1
        returnsVoid = method.getGenericReturnType() == Void.TYPE
    }

    override fun checkArgs(args: Array<Any?>) {
        if (kind == 0) {
            ArgumentChecks.checkArguments(this, args)
            if (returnsVoid && ArrayUtils.last(args) == null) {
                ErrorHelpers.illegalArgument("null is not allowed as a value for this property.")
            }
        } else {
            super.checkArgs(args)
        }
    }

    override fun call(args: Array<Any?>): Any {
        checkArgs(args)
        (this.member as Field).set(if (this.receiverClass != null) ArrayUtils.first(args) else null, ArrayUtils.last(args))
        return kotlin.Unit
    }

    open fun invokeWithReceiver(args: Array<Any?>, receiver: Any?): Any? {
        val result = (this.member as Method).invoke(receiver, *args.copyOf())
        val unitOrValue: Any? = if (returnsVoid) kotlin.Unit else result
        return unitOrValue
    }
}
