/*
 * Computes one of three values for a LazyClassDescriptor, chosen by selector. 0 delegates to
 * GlobalScopeHolder.compute, 1 resolves the class model's type parameters into descriptors, and 2
 * or any other value returns null.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class TypeParameterLambda(
    @JvmField val owner: LazyClassDescriptor,
    @JvmField val selector: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val selector = this.selector
        val owner = this.owner
        when (selector) {
            0 -> return GlobalScopeHolder.compute(owner)
            1 -> {
                val classModel = owner.classModel
                val typeParameters = classModel.typeParameters
                val list = ArrayList<TypeParameterDescriptor>(CollectionSizeUtil.collectionSizeOrDefault(typeParameters, 10))
                for (typeParameter in typeParameters as ArrayList<TypeParameterModel>) {
                    // Each parameter is resolved in declaration order through the resolution
                    // context's TypeParameterResolver. A null result for any parameter aborts the
                    // whole list with an AssertionError, so a partial list is never returned.
                    val descriptor = (owner.resolutionContext.typeParameterResolver as TypeParameterResolver).resolve(typeParameter)
                    if (descriptor == null) {
                        throw AssertionError("Parameter " + typeParameter + " surely belongs to class " + classModel + ", so it must be resolved")
                    }
                    list.add(descriptor)
                }
                return list
            }
            else -> {
                if (ClassDescriptorUtils.findParent(owner) != null) {
                    (owner.outerContext.components as ComponentContext).settings.javaClass
                }
                return null
            }
        }
    }
}
