package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.checker.IntersectionTypeKt

typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType
typealias UnwrappedType = kotlin.reflect.jvm.internal.impl.types.UnwrappedType
typealias CaptureKind = kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
typealias CapturedTypeConstructorMarker = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker

/** Intersection of simple types (kotlin-reflect's TypeIntersector through intersectTypes). */
object TypeIntersector {
    fun intersect(types: List<SimpleType>): SimpleType = IntersectionTypeKt.intersectTypes(types) as SimpleType
}

/** Flexible types from their bounds (kotlin-reflect's KotlinTypeFactory.flexibleType). */
object FlexibleTypeFactory {
    fun create(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType = KotlinTypeFactory.flexibleType(lowerBound, upperBound)
}

typealias Identifier = kotlin.reflect.jvm.internal.impl.name.Name
typealias ClassIdentifier = kotlin.reflect.jvm.internal.impl.name.ClassId

/** JVM descriptors and class ids of runtime classes (kotlin-reflect's reflectClassUtil). */
object TypeUtils {
    @JvmStatic fun descriptorOf(type: Class<*>): String = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc(type)
    @JvmStatic fun classIdOf(type: Class<*>): ClassIdentifier = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getClassId(type)
}

/** Error types of the reflection type checker (kotlin-reflect's ErrorUtils). */
object ErrorTypes {
    @JvmStatic fun createErrorType(kind: kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind, vararg args: String) =
        kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.createErrorType(kind, *args)
    @JvmStatic fun create(kind: kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind, vararg args: String) = createErrorType(kind, *args)
    @JvmStatic fun isError(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?): Boolean =
        kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.isError(descriptor)
}

/** Type helpers of the reflection type checker (kotlin-reflect's TypeUtils, typeUtils and flexibleTypes). */
object TypeHelpers {
    /** The text of a result that may have failed: its value's text, empty for a failure or null. */
    @JvmStatic fun describeResult(result: Result<*>): String = result.getOrNull()?.toString() ?: ""
    @JvmStatic fun upperIfFlexible(type: kotlin.reflect.jvm.internal.impl.types.KotlinType): SimpleType =
        kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt.upperIfFlexible(type)
    @JvmStatic fun replaceAnnotations(type: kotlin.reflect.jvm.internal.impl.types.KotlinType,
                                      annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations) =
        kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.replaceAnnotations(type, annotations)
    @JvmStatic fun createProjection(type: kotlin.reflect.jvm.internal.impl.types.KotlinType, variance: kotlin.reflect.jvm.internal.impl.types.Variance,
                                    typeParameter: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor?) =
        kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.createProjection(type, variance, typeParameter)
    @JvmStatic fun hasRecursiveBounds(typeParameter: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor,
                                      selfConstructor: kotlin.reflect.jvm.internal.impl.types.TypeConstructor?,
                                      visited: Set<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>?) =
        kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.hasTypeParameterRecursiveBounds(typeParameter, selfConstructor, visited)
    @JvmStatic fun defaultProjections(parameters: List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>) =
        kotlin.reflect.jvm.internal.impl.types.TypeUtils.getDefaultTypeProjections(parameters)
}

typealias SpecialType = kotlin.reflect.jvm.internal.impl.types.TypeUtils.SpecialType
