/*
 * An immutable singly linked node holding a ContentType and the following node, or null at the end
 * of the chain.
 */
package unnamed;

public final class ChainNode {

    public final ContentType value;

    public final ChainNode next;

    public ChainNode(ContentType value, ChainNode chainNode) {
        // Throws at construction if value is null.
        value.getClass();
        this.value = value;
        this.next = chainNode;
    }
}
