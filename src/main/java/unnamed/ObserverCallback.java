/*
 * A lifecycle observer that preserves an out-stream ad player's audio setting across pause and
 * resume. On pause, it saves the player's current audio flag into a Compose state and releases the
 * player. On resume, it reapplies the saved flag. Both kind branches perform the same steps, so
 * the kind value does not change behavior.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ObserverCallback implements LifecycleEventObserver {
    public final int kind;
    public final OutStreamAdPlayer viewModel;
    public final MutableState resumeState;

    public ObserverCallback(OutStreamAdPlayer outStreamAdPlayer, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = outStreamAdPlayer;
        this.resumeState = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleSource, Lifecycle.Event event) {
        int i = this.kind;
        MutableState mutableState = this.resumeState;
        OutStreamAdPlayer outStreamAdPlayer = this.viewModel;
        switch (i) {
            case 0:
                switch (event) {
                    case ON_RESUME:
                        outStreamAdPlayer.setAudioEnabled2((Boolean) mutableState.getValue());
                        break;
                    case ON_PAUSE: {
                        // The flag is read before release2, so the value saved is the one from
                        // before the player is released.
                        Boolean value = outStreamAdPlayer.audioEnabledFlow.getValue();
                        // A null flag throws here, before anything is saved or released.
                        value.getClass();
                        mutableState.setValue(value);
                        outStreamAdPlayer.release2();
                        break;
                    }
                    // All other lifecycle events, such as ON_START or ON_DESTROY, are ignored.
                    default:
                        break;
                }
                return;
            default:
                switch (event) {
                    case ON_RESUME:
                        outStreamAdPlayer.setAudioEnabled2((Boolean) mutableState.getValue());
                        break;
                    case ON_PAUSE: {
                        Boolean value2 = outStreamAdPlayer.audioEnabledFlow.getValue();
                        value2.getClass();
                        mutableState.setValue(value2);
                        outStreamAdPlayer.release2();
                        break;
                    }
                    default:
                        break;
                }
                return;
        }
    }
}
