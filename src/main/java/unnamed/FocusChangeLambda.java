package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * onFocusChanged callback that writes whether the field has focus into the remembered state, which
 * the text field's decoration reads for its look. Kind 5 is the only one the callers build.
 */
public final class FocusChangeLambda implements Function1 {
    public final int kind;
    public final MutableState focused;

    public FocusChangeLambda(int kind, MutableState focused) {
        this.kind = kind;
        this.focused = focused;
    }

    @Override
    public final Object invoke(Object obj) {
        this.focused.setValue(Boolean.valueOf(((FocusState) obj).isFocused()));
        return Unit.INSTANCE;
    }
}
