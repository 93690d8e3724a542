/*
 * Concrete AbstractTypeArray over a trie node and its iterator path, adding nothing.
 */
package unnamed;

public final class TypeParameterArray extends AbstractTypeArray {
    public TypeParameterArray(PersistentHashMapNode trieNode, NodeIterator[] path) {
        super(trieNode, path);
    }
}
