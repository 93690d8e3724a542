/*
 * Answers every call made on an annotation proxy by method name alone. toString and hashCode come
 * from lazily computed values, and annotationType returns the stored class. equals checks the
 * other object's annotation class and then compares each member value. Any other name that is a
 * key in memberValues returns the stored value, and every remaining call throws ReflectionError.
 */
package unnamed

import java.lang.annotation.Annotation
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.Arrays

/**
 * Invocation handler backing an annotation proxy of [annotationType].
 */
class AnnotationProxyHandler(
    val annotationType: Class<out Annotation>,
    val memberValues: Map<String, Any>,
    val toStringValue: LazyValue3<String?>,
    val hashCodeValue: LazyValue3<Int>,
    val memberMethods: List<Method>
) : InvocationHandler {

    /**
     * Matching is by name only, so a one-argument call named equals reaches the comparison
     * whatever its parameter type.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "toString" -> return toStringValue.value
            "annotationType" -> return annotationType
            "hashCode" -> return hashCodeValue.value
            "equals" -> if (args != null && args.size == 1) {
                val other = args.singleElement()
                var equal = false
                // A non-annotation or null argument makes the safe cast yield null, so equal stays
                // false.
                if ((other as? Annotation)?.annotationKClass()?.javaClassOf() == annotationType) {
                    equal = true

                    // With no member methods, a matching annotation class alone makes the objects
                    // equal.
                    if (memberMethods.isNotEmpty()) {
                        for (element in memberMethods) {
                            val a = memberValues[element.name]
                            // The other annotation's value is read by invoking the same member
                            // method on it reflectively.
                            val b = element.invoke(other)
                            val ee = when {
                                // Arrays go through Arrays.equals because == on arrays compares
                                // identity, not contents.
                                a is BooleanArray -> Arrays.equals(a, b as BooleanArray)
                                a is CharArray -> Arrays.equals(a, b as CharArray)
                                a is ByteArray -> Arrays.equals(a, b as ByteArray)
                                a is ShortArray -> Arrays.equals(a, b as ShortArray)
                                a is IntArray -> Arrays.equals(a, b as IntArray)
                                a is FloatArray -> Arrays.equals(a, b as FloatArray)
                                a is LongArray -> Arrays.equals(a, b as LongArray)
                                a is DoubleArray -> Arrays.equals(a, b as DoubleArray)
                                a is Array<*> -> Arrays.equals(a, b as Array<*>)
                                else -> a == b
                            }
                            // The first mismatching member decides the result, and later members
                            // are skipped.
                            if (!ee) {
                                equal = false
                                break
                            }
                        }
                    }
                }
                return equal
            }
        }

        // Calls that reach here include an equals call without exactly one argument.
        if (memberValues.containsKey(method.name)) {
            return memberValues[method.name]
        }

        // Null args are shown as an empty list in the message.
        throw ReflectionError("Method is not supported: $method (args: ${(args ?: emptyArray<Any>()).toDisplayList()})")
    }
}
