/*
 * Shared function that maps a declaration to its type parameters, wrapped in a ListWrapper whose
 * second argument is 1.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TypeParametersLambda(arity: Int) : Lambda<Any>(arity), Function1<Declaration, Any> {
    override fun invoke(declaration: Declaration): Any {
        // A declaration that is not a TypeParameterOwner throws ClassCastException.
        return ListWrapper((declaration as TypeParameterOwner).typeParameters, 1)
    }

    companion object {
        @JvmField
        val INSTANCE = TypeParametersLambda(1)
    }
}
