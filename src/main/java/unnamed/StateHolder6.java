/*
 * Node whose key() always returns the shared TraversalKey instance; it also holds a mutable state
 * function.
 */
package unnamed;

public final class StateHolder6 extends SwitchTableData implements KeyedNode {
    public SwitchFunction1 state;

    @Override
    public final Object key() {
        return TraversalKey.instance;
    }
}
