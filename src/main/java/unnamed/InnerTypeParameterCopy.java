/*
 * Wraps a type parameter descriptor so it can sit under another containing declaration with its
 * index shifted by indexOffset. Every other query, including visitor dispatch, is delegated to the
 * original, and isCopy reports true.
 */
package unnamed;

import java.util.List;

public final class InnerTypeParameterCopy implements TypeParameterDescriptor {
    public final TypeParameterDescriptor original;
    public final LabeledOwner containingDeclaration;
    public final int indexOffset;

    public InnerTypeParameterCopy(TypeParameterDescriptor original, LabeledOwner containingDeclaration, int indexOffset) {
        super();
        this.original = original;
        this.containingDeclaration = containingDeclaration;
        this.indexOffset = indexOffset;
    }

    @Override
    public final boolean isReified() {
        return this.original.isReified();
    }

    @Override
    public final Object accept(NodeVisitor nodeVisitor, Object object) {
        return this.original.accept(nodeVisitor, object);
    }

    /**
     * Delegates to the original and does not wrap the result, so the returned descriptor does not
     * carry this wrapper's container or offset.
     */
    @Override
    public final TypeParameterDescriptor copy() {
        TypeParameterDescriptor it = this.original.copy();
        return it;
    }

    @Override
    public final KotlinType getDefaultType() {
        return this.original.getDefaultType();
    }

    @Override
    public final Labeled getContainingDeclaration() {
        return this.containingDeclaration;
    }

    @Override
    public final Condition getAnnotations() {
        return this.original.getAnnotations();
    }

    /**
     * Example: an original index of 1 with an offset of 2 gives 3.
     */
    @Override
    public final int getIndex() {
        return this.original.getIndex() + this.indexOffset;
    }

    @Override
    public final Name getName() {
        return this.original.getName();
    }

    @Override
    public final List getUpperBounds() {
        return this.original.getUpperBounds();
    }

    @Override
    public final int getVariance() {
        return this.original.getVariance();
    }

    @Override
    public final ModuleName getModule() {
        return this.original.getModule();
    }

    @Override
    public final boolean isCopy() {
        return true;
    }

    @Override
    public final SupertypeList getDefaultTypeBound() {
        return this.original.getDefaultTypeBound();
    }

    /**
     * An original printing as "T" gives "T[inner-copy]".
     */
    @Override
    public final String toString() {
        return this.original + "[inner-copy]";
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.original.getTypeConstructor();
    }
}
