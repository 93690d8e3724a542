/*
 * Bundles many small callbacks over one MutableState into a single one-argument function, with
 * kind choosing which update runs. Most kinds write the argument, or a value derived from it, into
 * the state. Kinds 2 and 12 instead call a function held in the state, and kinds 5 and 11 return a
 * new StateDisposer over it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.view.SurfaceView;

import com.ralromex.core.ui.dialog.model.TdsDialogData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdater(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.text.TextLayoutResult lines = (androidx.compose.ui.text.TextLayoutResult) argument;
                // Latches: the state turns true the first time the text overflows, and this branch
                // never sets it back to false. Kind 8, by contrast, copies the overflow flag on
                // each layout.
                if (!(Boolean) this.state.getValue() && lines.getHasVisualOverflow()) {
                    this.state.setValue(Boolean.TRUE);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Boolean value = (Boolean) argument;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 2:
                // The state holds a float function. Its result is unboxed to a float and returned,
                // boxed again, as this call's value.
                return ((Number) ((Function1) this.state.getValue()).invoke((Float) argument)).floatValue();
            case 3:
                this.state.setValue((Boolean) argument);
                return Unit.INSTANCE;
            case 4: {
                Library library = (Library) argument;
                // Only the first license counts. The result is true only when its content is
                // non-null and non-blank after each newline becomes <br />, and only then is the
                // library stored.
                License license = (License) ListUtils2.firstOrNull((Iterable) library.getLicenses());
                String content = null;
                boolean shown = false;
                if (license != null) {
                    String licenseContent = license.getLicenseContent();
                    if (licenseContent != null) {
                        content = StringUtils.replace(licenseContent, "\n", "<br />", false);
                    }
                }

                if (content != null && !StringUtils2.isBlank(content)) {
                    this.state.setValue(library);
                    shown = true;
                }

                return shown;
            }
            case 5:
                return new StateDisposer(7, this.state);
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue((SurfaceView) argument);
                return Unit.INSTANCE;
            case 8: {
                androidx.compose.ui.text.TextLayoutResult lines = (androidx.compose.ui.text.TextLayoutResult) argument;
                this.state.setValue(lines.getHasVisualOverflow());
                return Unit.INSTANCE;
            }
            case 9: {
                boolean checked = (Boolean) argument;
                TdsDialogData.CheckBoxState current = (TdsDialogData.CheckBoxState) this.state.getValue();
                TdsDialogData.CheckBoxState updated = null;
                // With no current checkbox state, the state is set to null rather than a new state
                // being created. Otherwise the text is kept and only the checked flag changes.
                if (current != null) {
                    updated = new TdsDialogData.CheckBoxState(checked, current.getText());
                }

                this.state.setValue(updated);
                return Unit.INSTANCE;
            }
            case 10: {
                ValueEvent event = (ValueEvent) argument;
                this.state.setValue(event.value());
                return Unit.INSTANCE;
            }
            case 11:
                return new StateDisposer(8, this.state);
            case 12:
                ((Function1) this.state.getValue()).invoke((OffsetValue) argument);
                return Unit.INSTANCE;
            // Kind 13 and above treat the argument as a UiStateValue.
            default:
                this.state.setValue((UiStateValue) argument);
                return Unit.INSTANCE;
        }
    }
}
