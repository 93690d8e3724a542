/*
 * Declares the classic type checker's operations over kotlin-reflect markers as an abstract
 * contract. Kinds such as variance and projection come back as Int, which matches how
 * TypeSystemDefaults turns enums into ordinals. Many names match members there, but several have
 * no counterpart, such as checkConstructorOf, isNotNullType and originalIfNotNull.
 */
package unnamed

import java.util.ArrayList

/** The classic type system's operations over type markers (kotlin-reflect's ClassicTypeSystemContext, renamed). */
interface TypeOperations {
    /**
     * May return null, the same nullable shape as TypeSystemDefaults.lowerType.
     */
    fun lowerType(type: CapturedTypeMarker): UnwrappedType?
    fun checkConstructorOf(type: SimpleTypeMarker, constructor: TypeConstructorMarker)
    fun supertypes(constructor: TypeConstructorMarker): Collection<*>
    /**
     * TypeSystemDefaults.combine reads the same pair as a flexible type's lower bound and then its
     * upper bound, so argument order matters.
     */
    fun combine(first: SimpleTypeMarker, second: SimpleTypeMarker): UnwrappedType
    fun isFinalClass(constructor: TypeConstructorMarker): Boolean
    fun normalize(type: TypeMarker): TypeMarker
    fun lowerBound(type: FlexibleType): SimpleType
    fun asNotNullType(type: SimpleTypeMarker): NotNullType?
    fun relatedTypes(type: SimpleTypeMarker): Collection<*>
    fun isStubType(type: SimpleTypeMarker): Boolean
    /**
     * Like argumentVariance and parameterVariance, this returns a kind as an Int, so callers need
     * the declaration order of the matching enum to read it.
     */
    fun projectionKind(type: CapturedTypeMarker): Int
    fun original(type: NotNullType): SimpleType
    fun isNotNullType(type: TypeMarker): Boolean
    fun verifySimple(type: SimpleTypeMarker)
    /**
     * TypeSystemDefaults.checkPolicy also takes a context argument that it never reads, and this
     * signature drops it.
     */
    fun checkPolicy(type: SimpleTypeMarker): TypeCheckPolicy
    fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType
    fun argumentVariance(argument: TypeArgumentMarker): Int
    fun isClassType(type: SimpleTypeMarker): Boolean
    fun unwrap(type: TypeMarker): UnwrappedType
    fun asPlainType(type: SimpleTypeMarker): SimpleType
    fun argumentType(argument: TypeArgumentMarker): UnwrappedType
    fun parametersCount(constructor: TypeConstructorMarker): Int
    fun dependsOn(parameter: TypeParameterMarker, constructor: TypeConstructorMarker): Boolean
    fun upperBoundIfFlexible(type: TypeMarker): SimpleType
    fun typeConstructor(type: SimpleTypeMarker): TypeConstructor
    fun isCaptured(type: SimpleTypeMarker): Boolean
    fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker?
    fun isNothing(type: SimpleTypeMarker): Boolean
    /**
     * Takes a java.util.ArrayList specifically, not any List, so callers must build that class.
     */
    fun intersectTypes(types: ArrayList<UnwrappedType>): UnwrappedType
    fun asTypeArgument(type: TypeMarker): TypeArgument
    fun argumentsCount(type: TypeMarker): Int
    fun isCapturedTypeInstance(type: CapturedTypeMarker): Boolean
    /**
     * The index should lie below parametersCount of the same constructor.
     */
    fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker
    fun areEqualConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean
    fun argumentListSize(list: TypeArgumentListMarker): Int
    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker
    fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean
    fun isSpecialType(type: TypeMarker): Boolean
    fun checkFlexible(type: TypeMarker)
    fun isMarkedNullable(type: SimpleTypeMarker): Boolean
    fun isIntersection(constructor: TypeConstructorMarker): Boolean
    /**
     * The nullable twin of getArgument, for callers that cannot be sure the index is in range.
     */
    fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeArgumentMarker?
    fun verifyShape(type: SimpleTypeMarker)
    fun isStar(argument: TypeArgumentMarker): Boolean
    /**
     * Returns CaptureKind here, while TypeSystemDefaults.captureStatus returns the library's
     * CaptureStatus.
     */
    fun captureStatus(type: CapturedTypeMarker): CaptureKind
    fun asFlexibleType(type: TypeMarker): FlexibleType?
    fun parameterVariance(parameter: TypeParameterMarker): Int
    fun typeConstructorOf(type: TypeMarker): TypeConstructor
    fun isAnyType(type: SimpleTypeMarker): Boolean
    fun isClassConstructor(constructor: TypeConstructorMarker): Boolean
    fun asSimpleType(type: TypeMarker): SimpleType?
    fun isDenotable(constructor: TypeConstructorMarker): Boolean
    fun projection(constructor: CapturedTypeConstructorMarker): TypeArgumentMarker
    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean
    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean
    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean
    fun hasFlexibleNullability(type: UnwrappedType): Boolean
    /**
     * Pairs with argumentListSize: indexes run from zero up to one below the list's size.
     */
    fun argumentAt(list: TypeArgumentListMarker, index: Int): TypeArgumentMarker
    fun isLiteralConstructor(constructor: TypeConstructorMarker): Boolean
    fun originalIfNotNull(type: SimpleTypeMarker): SimpleTypeMarker
    fun upperBound(type: FlexibleType): SimpleType
    fun getArgument(type: TypeMarker, index: Int): TypeArgumentMarker
}
