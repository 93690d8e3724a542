/*
 * Adapts kotlin-reflect's classic type system context into plain methods through one shared
 * instance. Most methods forward to it and cast the marker result to the concrete classic type, so
 * a marker from another type system fails with ClassCastException. Variances and projection kinds
 * are turned into enum ordinals. The context parameter that combine, normalize, relatedTypes,
 * checkPolicy and asCapturedType take is never read.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext as C
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker

/** The classic type system's default members (kotlin-reflect's ClassicTypeSystemContext), kinds as ordinals. */
object TypeSystemDefaults {
    /**
     * The library's singleton context, read by every method below that forwards a call.
     */
    private val c = C.INSTANCE
    fun lowerType(type: CapturedTypeMarker): UnwrappedType? = c.lowerType(type) as UnwrappedType?
    fun supertypes(constructor: TypeConstructorMarker): Collection<TypeMarker> = c.supertypes(constructor)
    /**
     * Builds a flexible type with first as the lower bound and second as the upper bound, so
     * swapping the arguments changes the result.
     */
    fun combine(context: Any?, first: SimpleTypeMarker, second: SimpleTypeMarker): UnwrappedType =
        c.createFlexibleType(first, second) as UnwrappedType
    fun isFinalClass(constructor: TypeConstructorMarker): Boolean = c.isCommonFinalClassConstructor(constructor)
    /**
     * Prepares the type with the library's default preparator and not through the context, so
     * nothing from the caller takes part.
     */
    fun normalize(context: Any?, type: TypeMarker): TypeMarker = KotlinTypePreparator.Default.INSTANCE.prepareType(type)
    fun lowerBound(type: FlexibleType): SimpleType = type.lowerBound
    fun upperBound(type: FlexibleType): SimpleType = type.upperBound
    fun asNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType? = c.asDefinitelyNotNullType(type) as DefinitelyNotNullType?
    fun relatedTypes(context: Any?, type: SimpleTypeMarker): Collection<TypeMarker> = c.possibleIntegerTypes(type)
    fun isStubType(type: SimpleTypeMarker): Boolean = c.isStubType(type)
    /**
     * Reads the captured type's constructor and then its projection, and returns the ordinal of
     * that projection's Variance, so the number follows that enum's declaration order.
     */
    fun projectionKind(type: CapturedTypeMarker): Int =
        (c.projection(c.typeConstructor(type)) as TypeProjection).projectionKind.ordinal
    /**
     * Both verify methods throw IllegalArgumentException naming the runtime class when the marker
     * is not a classic SimpleType, and return nothing otherwise.
     */
    fun verifySimple(type: SimpleTypeMarker) = require(type is SimpleType) { "${type::class}" }
    fun verifyShape(type: SimpleTypeMarker) = require(type is SimpleType) { "${type::class}" }
    fun checkPolicy(context: Any?, type: SimpleTypeMarker) = c.substitutionSupertypePolicy(type)
    fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType = c.withNullability(type, nullable) as SimpleType
    /**
     * Both variance methods give the ordinal of the checker's TypeVariance enum, which is a
     * different enum from the Variance behind projectionKind, so compare these numbers only with
     * each other.
     */
    fun argumentVariance(argument: TypeArgumentMarker): Int = c.getVariance(argument).ordinal
    fun parameterVariance(parameter: TypeParameterMarker): Int = c.getVariance(parameter).ordinal
    fun isClassConstructor(constructor: TypeConstructorMarker): Boolean = c.isClassTypeConstructor(constructor)
    fun typeConstructor(type: SimpleTypeMarker): TypeConstructor = c.typeConstructor(type) as TypeConstructor
    /**
     * Casts straight to KotlinType, so a marker that is not a classic type throws
     * ClassCastException before any unwrapping.
     */
    fun unwrap(type: TypeMarker): UnwrappedType = (type as KotlinType).unwrap()
    /**
     * Uses the same asRigidType as asSimpleType but with a non-null cast, so an input the library
     * gives no simple type for fails here instead of returning null.
     */
    fun asPlainType(type: SimpleTypeMarker): SimpleType = c.asRigidType(type) as SimpleType
    fun argumentType(argument: TypeArgumentMarker): UnwrappedType = (c.getType(argument) as KotlinType).unwrap()
    fun parametersCount(constructor: TypeConstructorMarker): Int = c.parametersCount(constructor)
    /**
     * The constructor may be null and is passed to hasRecursiveBounds as it is.
     */
    fun dependsOn(parameter: TypeParameterMarker, constructor: TypeConstructorMarker?): Boolean =
        c.hasRecursiveBounds(parameter, constructor)
    fun asFlexibleType(type: TypeMarker): FlexibleType? = c.asFlexibleType(type) as FlexibleType?
    fun asSimpleType(type: TypeMarker): SimpleType? = c.asRigidType(type) as SimpleType?
    fun asCapturedType(context: Any?, type: SimpleTypeMarker): CapturedTypeMarker? = c.asCapturedType(type)
    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean = c.isNothingConstructor(constructor)
    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean = c.isAnyConstructor(constructor)
    fun isNullableType(type: TypeMarker): Boolean = c.isNullableType(type)
    fun isMarkedNullable(type: TypeMarker): Boolean = c.isMarkedNullable(type)
    fun asTypeArgument(type: TypeMarker): TypeProjection = c.asTypeArgument(type) as TypeProjection
    fun argumentsCount(type: TypeMarker): Int = c.argumentsCount(type)
    fun getArgument(type: TypeMarker, index: Int): TypeArgumentMarker = c.getArgument(type, index)
    fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker = c.getParameter(constructor, index)
    fun areEqualConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean =
        c.areEqualTypeConstructors(first, second)
    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker = c.asArgumentList(type)
    fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean = c.identicalArguments(first, second)
    fun isIntersection(constructor: TypeConstructorMarker): Boolean = c.isIntersection(constructor)
    fun isStar(argument: TypeArgumentMarker): Boolean = c.isStarProjection(argument)
    /**
     * Returns the library's CaptureStatus enum itself, not an ordinal like the variance methods.
     */
    fun captureStatus(type: CapturedTypeMarker): CaptureStatus = c.captureStatus(type)
    fun isDenotable(constructor: TypeConstructorMarker): Boolean = c.isDenotable(constructor)
    fun projection(constructor: CapturedTypeConstructorMarker): TypeArgumentMarker = c.projection(constructor)
    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean = c.isProjectionNotNull(type)
    /**
     * Reports whether the constructor is an integer literal type's constructor.
     */
    fun isLiteralConstructor(constructor: TypeConstructorMarker): Boolean = c.isIntegerLiteralTypeConstructor(constructor)
}
