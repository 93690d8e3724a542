/*
 * Declares operations on type values without implementing any: yes-or-no checks on simple types,
 * projected types, type constructors and projections; counts of arguments, parameters and
 * variances; and lookups that return related types, such as bounds, supertypes, intersections and
 * captured forms. It holds no state and fixes no call order, so each result depends wholly on the
 * implementing class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeSystemContext {
   TypeMarker fromTypeMarker(BaseCallback marker);

   void validateCapture(SimpleType type, TypeConstructorMarker constructor);

   /**
    * Returns a Collection rather than one type, so an implementation can report several supertypes
    * for a single constructor.
    */
   Collection supertypesOf(TypeConstructorMarker constructor);

   TypeMarker commonSupertype(SimpleType first, SimpleType second);

   boolean isStubType(TypeConstructorMarker constructor);

   ProjectedType refineType(ProjectedType type);

   TypeResult lowerBoundOf(DelegatingType type);

   InnerType asFlexibleOrNull(SimpleType type);

   Collection possibleTypesOf(SimpleType type);

   boolean isDenotable(SimpleType type);

   int argumentCount(BaseCallback marker);

   TypeResult getInnerType(InnerType type);

   boolean hasNullableBound(ProjectedType type);

   void finalizeType(SimpleType type);

   CaptureInfo getCapturedTypeInfo(SimpleType type);

   TypeResult withNullability(SimpleType type, boolean nullable);

   int countProjections(TypeProjectionSource projection);

   boolean isUnresolved(SimpleType type);

   TypeMarker getApproximated(ProjectedType type);

   TypeResult getExpandedType(SimpleType type);

   TypeMarker toStarType(TypeProjectionSource projection);

   int countDeclaredParams(TypeConstructorMarker constructor);

   boolean isSubtypeOfClass(ClassifierRef classifier, TypeConstructorMarker constructor);

   TypeResult getUpperBound(ProjectedType type);

   TypeConstructor getTypeConstructor(SimpleType type);

   boolean isNullableOrFlexible(SimpleType type);

   BaseCallback getClassifier(SimpleType type);

   boolean isSimpleNonNull(SimpleType type);

   /**
    * Takes the types as an ArrayList and yields one TypeMarker for the whole list.
    */
   TypeMarker intersectTypes(ArrayList types);

   CaptureStatus getCaptureStatus(ProjectedType type);

   int countArguments(ProjectedType type);

   boolean isIntegerLiteral(BaseCallback marker);

   ClassifierRef getParameterizedSupertype(TypeConstructorMarker constructor, int index);

   boolean areEqualTypes(TypeConstructorMarker first, TypeConstructorMarker second);

   /**
    * Works on an ArgumentList, the type getArguments returns for a simple type and getArgumentAt
    * reads by index.
    */
   int countTypeArguments(ArgumentList arguments);

   ArgumentList getArguments(SimpleType type);

   boolean isEqualIgnoringNullability(SimpleType first, SimpleType second);

   boolean isErrorType(ProjectedType type);

   void ensureComputed(ProjectedType type);

   boolean isMarkedNullable(SimpleType type);

   boolean isPrimitiveArray(TypeConstructorMarker constructor);

   TypeProjectionSource getArgumentOrNull(SimpleType type, int index);

   void invalidateType(SimpleType type);

   boolean isStarProjection(TypeProjectionSource projection);

   LazyListProvider getTypeScope(BaseCallback marker);

   DelegatingType getFlexibleBound(ProjectedType type);

   int getVarianceCount(ClassifierRef classifier);

   TypeConstructor getConstructorOf(ProjectedType type);

   boolean isDefinitelyNotNull(SimpleType type);

   boolean isCapturedType(TypeConstructorMarker constructor);

   TypeResult getRootType(ProjectedType type);

   boolean isReifiable(TypeConstructorMarker constructor);

   TypeProjectionSource getTypeProjection(ResultProvider provider);

   boolean isIntersectionType(BaseCallback marker);

   boolean isNullableFlexible(TypeConstructorMarker constructor);

   boolean isPrimitiveType(TypeConstructorMarker constructor);

   boolean isNullabilityDifferent(TypeMarker type);

   TypeProjectionSource getArgumentAt(ArgumentList arguments, int index);

   boolean isTypeVariable(TypeConstructorMarker constructor);

   SimpleType getAbbreviatedTypeOrSelf(SimpleType type);

   TypeResult getUpperFlexibleBound(DelegatingType type);

   TypeProjectionSource getTypeArgument(ProjectedType type, int index);

   TypeResult getLowerType(ProjectedType type);
}
