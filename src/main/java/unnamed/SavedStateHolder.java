/*
 * Holds one mutable Compose state given at construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SavedStateHolder {
    public final MutableState state;

    public SavedStateHolder(StateOwner stateOwner, MutableState mutableState) {
        this.state= mutableState;
    }
}
