/*
 * Runs one cleanup action picked by the integer kind given at construction, and each branch acts
 * on whatever the shared MutableState holds at the moment run is called. Seven of the nine
 * branches read a Function1 from the state and invoke it, either with null or with a fixed
 * argument; kind 3 cancels a held Toast, and any other kind clears a held DurationValue.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

public final class ActionRunner3 implements CleanupTask {
    /**
     * Selects the branch in run; the state's value must match the type that branch casts to, a
     * Function1, a Toast or a DurationValue.
     */
    public final int kind;
    public final MutableState callbackHolder;

    public ActionRunner3(int type, MutableState callback) {
        this.kind = type;
        this.callbackHolder = callback;
    }

    @Override
    public final void run() {
        MutableState callbackState = this.callbackHolder;
        switch (this.kind) {
            case 0: {
                ((Function1) callbackState.getValue()).invoke(null);
                return;
            }
            case 1: {
                ((Function1) callbackState.getValue()).invoke(null);
                return;
            }
            case 2: {
                ((Function1) callbackState.getValue()).invoke(null);
                return;
            }
            case 3: {
                Toast toastInstance = (Toast) callbackState.getValue();
                if (toastInstance != null) {
                    toastInstance.cancel();
                    return;
                }
                return;
            }
            case 4: {
                ((Function1) callbackState.getValue()).invoke(ResetSignal.INSTANCE);
                return;
            }
            case 5: {
                ((Function1) callbackState.getValue()).invoke(new Color2(Color2.value));
                return;
            }
            case 6: {
                ((Function1) callbackState.getValue()).invoke(null);
                return;
            }
            case 7: {
                ((Function1) callbackState.getValue()).invoke(ShortDramaBufferingState.INSTANCE);
                return;
            }
            default: {
                // Kinds outside 0 to 7 land here; setValue is called only when the state holds a
                // value, so an already empty state is not written.
                if (((DurationValue) callbackState.getValue()) != null) {
                    callbackState.setValue(null);
                    return;
                }
                return;
            }
        }
    }
}
