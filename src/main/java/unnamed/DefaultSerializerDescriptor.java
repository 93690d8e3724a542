/*
 * Passes a root trie node and its child iterators straight to AbstractTypeArray.
 */
package unnamed;

public final class DefaultSerializerDescriptor extends AbstractTypeArray {
    public DefaultSerializerDescriptor(HashTrieNode root, NodeIterator[] children) { super(root, children); }
}
