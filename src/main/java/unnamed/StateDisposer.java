package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

/**
 * The onDispose of StateUpdater's DisposableEffect cases (kinds 7 and 8): when the effect leaves
 * the composition, the state it remembered (a drag in progress for kind 8) is cleared to null.
 */
public final class StateDisposer implements DisposableEffectResult {
    public final int kind;
    public final MutableState state;

    public StateDisposer(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void dispose() {
        this.state.setValue(null);
    }
}
