/*
 * Abstract type descriptor that holds a lower and an upper bound. It forwards member scope,
 * arguments, constructor, declaration descriptor and nullability to whichever BoundType
 * getDelegate returns. Subclasses choose that delegate and supply renderWith, and toString renders
 * through Formatter.DEFAULT.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingType extends Descriptor implements TypeVisitor {
    public final BoundType lowerBound;
    public final BoundType upperBound;

    public DelegatingType(BoundType lowerBound, BoundType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /**
     * Renders this type given a separate renderer for each bound.
     */
    public abstract String renderWith(TypeRenderer lower, TypeRenderer upper);

    public abstract BoundType getDelegate();

    /**
     * Of the forwarding methods, only this one is not final, so a subclass may replace the scope
     * while the other answers stay tied to the delegate.
     */
    @Override
    public fj8 getMemberScope() {
        return this.getDelegate().getMemberScope();
    }

    @Override
    public final List getArguments() {
        return this.getDelegate().getArguments();
    }

    @Override
    public final TypeIndexedList getConstructor() {
        return this.getDelegate().getConstructor();
    }

    @Override
    public final lpf getDeclarationDescriptor() {
        return this.getDelegate().getDeclarationDescriptor();
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.getDelegate().isMarkedNullable();
    }

    @Override
    public String toString() {
        return Formatter.DEFAULT.render((DelegatingType) this);
    }
}
