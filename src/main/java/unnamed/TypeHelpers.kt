/*
 * Forwards type work to kotlin-reflect's internal helpers and keeps no state, so each call stands
 * alone and returns whatever the library builds; the JVM static methods can be called from Java as
 * TypeHelpers members.
 */
package unnamed

/** Type helpers of the reflection type checker (kotlin-reflect's TypeUtils, typeUtils and flexibleTypes). */
object TypeHelpers {
    /** The text of a result that may have failed: its value's text, empty for a failure or null. */
    @JvmStatic fun describeResult(result: Result<*>): String = result.getOrNull()?.toString() ?: ""
    /**
     * Unwraps the type first, so a flexible type gives its upper bound and a type that is already
     * simple comes back as it is.
     */
    @JvmStatic fun upperIfFlexible(type: kotlin.reflect.jvm.internal.impl.types.KotlinType): SimpleType =
        kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt.upperIfFlexible(type)
    @JvmStatic fun replaceAnnotations(type: kotlin.reflect.jvm.internal.impl.types.KotlinType,
                                      annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations) =
        kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.replaceAnnotations(type, annotations)
    /**
     * The type parameter may be null, and the given variance and type are passed to the library
     * unchanged.
     */
    @JvmStatic fun createProjection(type: kotlin.reflect.jvm.internal.impl.types.KotlinType, variance: kotlin.reflect.jvm.internal.impl.types.Variance,
                                    typeParameter: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor?) =
        kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.createProjection(type, variance, typeParameter)
    /**
     * Both selfConstructor and visited are nullable and passed through as given.
     */
    @JvmStatic fun hasRecursiveBounds(typeParameter: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor,
                                      selfConstructor: kotlin.reflect.jvm.internal.impl.types.TypeConstructor?,
                                      visited: Set<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>?) =
        kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.hasTypeParameterRecursiveBounds(typeParameter, selfConstructor, visited)
    /**
     * Gives one projection per parameter, in the list's order, each built from that parameter's
     * default type, so an empty list gives an empty result.
     */
    @JvmStatic fun defaultProjections(parameters: List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>) =
        kotlin.reflect.jvm.internal.impl.types.TypeUtils.getDefaultTypeProjections(parameters)
}
