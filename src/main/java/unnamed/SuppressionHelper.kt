/*
 * Adds and reads suppressed exceptions on a Throwable by calling its public methods through
 * reflection. The Method objects are looked up once, when SuppressionMethods is first used, and
 * are kept in nullable fields. When a method is not found, adding does nothing and reading returns
 * an empty list.
 */
package unnamed

import java.lang.reflect.Method

open class SuppressionHelper {
    constructor()

    constructor(i: Int)

    // Looked up reflectively so that missing methods on older runtimes are tolerated
    object SuppressionMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // getMethods lists the public methods, including those the class inherits.
            val publicMethods = Throwable::class.java.methods
            // Matches only an addSuppressed method that takes exactly one Throwable parameter.
            addSuppressedMethod = publicMethods.firstOrNull { method ->
                method.name == "addSuppressed"
                    && (method.parameterTypes.singleOrNull() == Throwable::class.java)
            }
            getSuppressedMethod = publicMethods.firstOrNull { method ->
                method.name == "getSuppressed"
            }
        }
    }

    open fun addSuppressedSafely(
        primary: Throwable,
        secondary: Throwable
    ) {
        SuppressionMethods.addSuppressedMethod?.invoke(primary, secondary)
    }

    open fun getSuppressedSafely(exception: Throwable): List<Throwable> {
        val getSuppressedMethod = SuppressionMethods.getSuppressedMethod ?: return emptyList()

        // A null result from the call also gives an empty list.
        val suppressed = getSuppressedMethod.invoke(exception) ?: return emptyList()

        // asList wraps the returned array as a fixed-size list view instead of copying it.
        return (suppressed as Array<Throwable>).asList()
    }
}
