/*
 * An ExpressionNode that answers metadata, children, position, range and isDone from
 * getDelegate(). Both transform and transformTo go through rebind, which by default null-checks
 * its argument and returns wrap(delegate), a fresh wrapper around the same delegate. Subclasses
 * supply getDelegate and wrap and may override rebind.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingExpressionWrapper extends ExpressionNode {

    public abstract ExpressionNode getDelegate();

    public ExpressionNode rebind(ArgumentHolder argumentAnalyzer) {
        argumentAnalyzer.getClass();
        ExpressionNode delegate = getDelegate();
        return wrap(delegate);
    }

    public abstract DelegatingExpressionWrapper wrap(ExpressionNode operation);

    @Override
    public final MemberDescriptor getMetadata() {
        return getDelegate().getMetadata();
    }

    @Override
    public final List getChildren() {
        return getDelegate().getChildren();
    }

    @Override
    public TypeIndexedList getPosition() {
        return getDelegate().getPosition();
    }

    @Override
    public final TypeConstructor getRange() {
        return getDelegate().getRange();
    }

    @Override
    public boolean isDone() {
        return getDelegate().isDone();
    }

    @Override
    public ContentType transform(ArgumentHolder argumentAnalyzer) {
        return rebind(argumentAnalyzer);
    }

    @Override
    public CopyableBuilder transformTo(ArgumentHolder argumentAnalyzer) {
        return rebind(argumentAnalyzer);
    }
}
