/*
 * Computes, on each invoke, one derived value of the wrapped callable chosen by kind: 0 an
 * argument array, 1 the result of a2g.d on its descriptor, 2 its parameter list, 3 its Java return
 * type, 4 an so6 built from the descriptor's return type, and any other kind its type parameters.
 * Nothing is cached between calls, and kind 4 passes in a new kind 3 instance instead of computing
 * the Java type itself.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.ArrayList
import java.util.Objects
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CallableReflectionLambda(val callable: vl6, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val callable1: vl6 = callable
        when {
            kind == 0 -> {
                val callable2: vl6 = callable1
                val allValueParametersSize: Int = callable2.parameters.size + (if (callable2.isSuspend) 1 else 0)
                // One mask slot per 32 parameters, rounded up: 33 parameters give 2, so a
                // non-suspend callable gets 33 + 2 + 1 = 36 slots, and the last slot stays null.
                val masksCount: Int = (callable1.parameters.size + 31) / 32
                val args: Array<Any?> = arrayOfNulls(allValueParametersSize + masksCount + 1)
                for (parameter in callable1.parameters as List<pn6>) {
                    val position: Int = parameter.b
                    // A parameter passing c() gets a2g.e of its Java type unless its type's a is
                    // present and m76.b accepts it. Such parameters, like those failing c(), go on
                    // to the d() check, and a parameter passing neither keeps a null slot.
                    if (parameter.c()) {
                        val type: so6 = parameter.b()
                        val defaultConstructorMarkerType: nv6? = type.a
                        if (defaultConstructorMarkerType == null || !m76.b(defaultConstructorMarkerType)) {
                            val type2: so6 = parameter.b()
                            var javaType: Type? = type2.javaType
                            if (javaType == null) {
                                javaType = type2.javaType
                                if (javaType == null) {
                                    // trf.b is the fallback, used only when the type exposes no
                                    // javaType.
                                    javaType = trf.b(type2, false)
                                }
                            }
                            args[position] = a2g.e(javaType)
                            continue
                        }
                    }
                    if (parameter.d()) {
                        args[position] = vl6.a(parameter.b())
                    }
                }
                var offset: Int = allValueParametersSize
                for (i in 0 until masksCount) {
                    args[offset] = 0
                    offset++
                }
                return args
            }
            kind == 1 -> return a2g.d(callable1.e())
            kind == 2 -> {
                val descriptor: jk1 = callable1.e()
                val parameters: ArrayList<pn6> = ArrayList()
                var index: Int = 0
                // Receivers are listed only when g() is false. The dispatch receiver takes index 0
                // and the extension receiver the next one, so with both present and two value
                // parameters the indices run 0, 1, 2, 3.
                if (!callable1.g()) {
                    val dispatchReceiver: u07? = a2g.g(descriptor)
                    if (dispatchReceiver != null) {
                        parameters.add(pn6(callable1, 0, nn6.INSTANCE, sl6(dispatchReceiver, 0)))
                        index++
                    }
                    val extensionReceiverDescriptor: u07? = descriptor.l0()
                    if (extensionReceiverDescriptor != null) {
                        parameters.add(pn6(callable1, index, nn6.EXTENSION_RECEIVER, sl6(extensionReceiverDescriptor, 1)))
                        index++
                    }
                }
                val valueParametersCount: Int = descriptor.W().size
                for (i in 0 until valueParametersCount) {
                    parameters.add(pn6(callable1, index++, nn6.VALUE, tl6(descriptor, i)))
                }
                // The list goes to r12.s with ul6(0) only when f() holds, the descriptor is a te6
                // and there are at least two entries.
                if (callable1.f() && descriptor is te6 && parameters.size > 1) {
                    r12.s(ul6(0), parameters)
                }
                parameters.trimToSize()
                return parameters
            }
            kind == 3 -> {
                var extractContinuationArgument: Type? = null
                // For a suspend callable, the type is the lower bound of a wildcard inside the
                // rk2-typed value from v12.U. If any step of that chain fails to match, the value
                // stays null and the declared returnType is used instead.
                if (callable1.isSuspend) {
                    val continuationParameter: Any? = v12.U(callable1.b().a())
                    val parameterizedType: ParameterizedType? = continuationParameter as? ParameterizedType
                    if (parameterizedType?.rawType == rk2::class.java) {
                        val param: Any? = s90.M(parameterizedType!!.actualTypeArguments)
                        val wildcardType: WildcardType? = param as? WildcardType
                        if (wildcardType != null) {
                            val lowerBounds: Array<Type>? = wildcardType.lowerBounds
                            if (lowerBounds != null) {
                                extractContinuationArgument = s90.w(lowerBounds) as Type?
                            }
                        }
                    }
                }
                val klass: Any? = extractContinuationArgument ?: (callable1.b().returnType)
                return klass
            }
            kind == 4 -> return so6(Objects.requireNonNull(callable1.e().returnType), CallableReflectionLambda(callable1, 3))
        }
        // Any other kind wraps each type parameter descriptor in a uo6, and a null entry throws.
        val typeParams: Iterable<*> = callable1.e().typeParameters
        val typeParameters: ArrayList<uo6> = ArrayList(o12.p(typeParams, 10))
        for (typeParameter in typeParams) {
            val descriptor2: iqf = Objects.requireNonNull(typeParameter) as iqf
            typeParameters.add(uo6(callable1, descriptor2))
        }
        return typeParameters
    }
}
