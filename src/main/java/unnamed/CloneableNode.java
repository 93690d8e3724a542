/*
 * Node builder whose clone returns copy() and which exposes the NodeMessage it was built from as
 * its prototype.
 */
package unnamed;

public final class CloneableNode extends NodeBuilder implements NodeSource {
    @Override // java.lang.Object
    public final Object clone() {
        return copy();
    }

    @Override
    public final NodeMessage getPrototype() {
        return prototype;
    }

    public CloneableNode(NodeMessage nodeMessage) {
        super(nodeMessage);
    }
}
