/*
 * Holds another ContextWrapperBase as its delegate; the getClass() call throws
 * NullPointerException when it is null.
 */
package unnamed;

public final class ForwardingNode extends ContextWrapperBase {
    public final ContextWrapperBase delegate;

    public ForwardingNode(ContextWrapperBase contextWrapperBase) {
        contextWrapperBase.getClass();
        this.delegate = contextWrapperBase;
    }
}
