/*
 * Immutable pair of a ValueProvider2 and a Compose MutableState, with no behavior of its own.
 */
package unnamed;

public final class ScopedState {
    public final ValueProvider2 scope;
    public final androidx.compose.runtime.MutableState stateHolder;

    public ScopedState(ValueProvider2 valueProvider2, androidx.compose.runtime.MutableState mutableState) {
        this.scope = valueProvider2;
        this.stateHolder = mutableState;
    }
}
