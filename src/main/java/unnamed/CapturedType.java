/*
 * Immutable type node for a captured type projection, holding the projection, a constructor, a
 * nullability flag and an attribute list. Every modifier (nullability, attributes or refinement)
 * returns a new CapturedType that copies the untouched fields, and the nullability variants return
 * this when nothing would change. It reports no type arguments and prints as Captured(projection),
 * with a trailing question mark when nullable.
 */
package unnamed;

import java.util.List;

public final class CapturedType extends SimpleTypeBase implements CapturedMarker {
    public final TypeProjectionSource projection;
    public final CapturedConstructor typeArguments;
    public final boolean markedNullable;
    public final TypeIndexedList attributes;

    public CapturedType(TypeProjectionSource projectionKind, CapturedConstructor typeArguments, boolean markedNullable, TypeIndexedList attributes) {
        super();
        // The getClass calls only force a NullPointerException for a null projection or attribute
        // list; the constructor argument itself is not checked.
        projectionKind.getClass();
        attributes.getClass();
        this.projection = projectionKind;
        this.typeArguments = typeArguments;
        this.markedNullable = markedNullable;
        this.attributes = attributes;
    }

    @Override
    public final TypeIndexedList getAttributesValue() {
        return this.attributes;
    }
    @Override
    public final MemberDescriptor getDefaultType() {
        // The default type is built fresh by ErrorFactory.create on each call, not derived from
        // this type's fields.
        return ErrorFactory.create(1, true);
    }
    @Override
    public final List getArguments() {
        return EmptyList.INSTANCE;
    }
    @Override
    public final TypeConstructorBase getConstructor() {
        return this.typeArguments;
    }
    @Override
    public final boolean isMarkedNullable() {
        return this.markedNullable;
    }

    @Override
    public final SimpleTypeBase withNullability(boolean newNullable) {
        // The same flag means no copy: the identical instance comes back, so a reference
        // comparison shows whether anything changed.
        if (newNullable == this.markedNullable) {
            return this;
        } else {
            CapturedConstructor projectionKind = this.typeArguments;
            TypeIndexedList attributes = this.attributes;
            return new CapturedType(this.projection, projectionKind, newNullable, attributes);
        }
    }

    @Override
    public final UnwrappedTypeBase replaceNullability(boolean newNullable) {
        if (newNullable == this.markedNullable) {
            return this;
        } else {
            CapturedConstructor projectionKind = this.typeArguments;
            TypeIndexedList attributes = this.attributes;
            return new CapturedType(this.projection, projectionKind, newNullable, attributes);
        }
    }

    @Override
    public final SimpleTypeBase withAttributes(TypeIndexedList newAttributes) {
        // Unlike the nullability methods, this always allocates, even when the new list equals the
        // current one.
        newAttributes.getClass();
        CapturedConstructor projectionKind = this.typeArguments;
        boolean markedNullable = this.markedNullable;
        return new CapturedType(this.projection, projectionKind, markedNullable, newAttributes);
    }

    @Override
    public final ContentType refineType(ArgumentHolder kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        // Only the projection is refined; constructor, nullability and attributes carry over
        // unchanged. refineUnwrappedType below does the same work with a narrower return type.
        TypeProjectionSource refinedProjection = this.projection.refine(kotlinTypeRefiner);
        CapturedConstructor projectionKind = this.typeArguments;
        boolean markedNullable = this.markedNullable;
        TypeIndexedList attributes = this.attributes;
        return new CapturedType(refinedProjection, projectionKind, markedNullable, attributes);
    }

    @Override
    public final UnwrappedTypeBase refineUnwrappedType(ArgumentHolder kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        TypeProjectionSource refinedProjection = this.projection.refine(kotlinTypeRefiner);
        CapturedConstructor projectionKind = this.typeArguments;
        boolean markedNullable = this.markedNullable;
        TypeIndexedList attributes = this.attributes;
        return new CapturedType(refinedProjection, projectionKind, markedNullable, attributes);
    }

    public final String toString() {
        // For example, a nullable capture of projection P prints as Captured(P)?, and a non-null
        // one as Captured(P).
        return "Captured(" + this.projection + ')' + (this.markedNullable ? "?" : "");
    }
}
