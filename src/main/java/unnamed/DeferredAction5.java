/*
 * Zero-argument callback whose constructor picks the behavior: the picked-item constructor sets
 * mode 0 and the button constructor sets mode 1. Mode 0 reports the picked value and then clears
 * two states. Mode 1 marks loading, requests a popup and then passes the button on.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction5 implements Function0 {
    public final int mode;
    public final Function1 onResult;
    public final Object source;
    public final Object target;
    public final MutableState loadingState;

    public DeferredAction5(Function1 function1, PickedItem pickedItem, MutableState mutableState, MutableState mutableState2) {
        this.mode = 0;
        this.onResult = function1;
        this.source = pickedItem;
        this.loadingState = mutableState;
        this.target = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The value is reported before the states are cleared, so the callback runs while
                // both states still hold their old values.
                this.onResult.invoke(new ItemPicked(((PickedItem) this.source).value));
                this.loadingState.setValue(null);
                ((MutableState) this.target).setValue(null);
                return Unit.INSTANCE;
            default:
                // Loading is set true first, then onResult receives POPUP, then the source
                // callback receives the button; nothing in this branch resets loading.
                this.loadingState.setValue(Boolean.TRUE);
                this.onResult.invoke(PopupKind.POPUP);
                ((Function1) this.source).invoke((ShortDramaSelectionButton) this.target);
                return Unit.INSTANCE;
        }
    }

    public DeferredAction5(Function1 function1, Function1 function12, ShortDramaSelectionButton shortDramaSelectionButton, MutableState mutableState) {
        this.mode = 1;
        this.onResult = function1;
        this.source = function12;
        this.target = shortDramaSelectionButton;
        this.loadingState = mutableState;
    }
}
