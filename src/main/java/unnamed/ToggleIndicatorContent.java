/*
 * Draws a small indicator for a boolean. When it is true, a circular progress indicator of size 16
 * with stroke 2.5 appears in the given color. When it is false, an icon appears, driven by a
 * ToggleIndicatorState remembered from state. The changed flags let the composer skip the body
 * when the boolean is unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ToggleIndicatorContent implements ActionContent {
    public final long color;
    public final ToggleState state;

    public ToggleIndicatorContent(long color, ToggleState state) {
        this.color = color;
        this.state = state;
    }

    @Override
    public final Object invoke(Object isChecked, Object composerArg, Object changedArg) {
        boolean checked = (Boolean) isChecked;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the caller gave no bits for the boolean, it is compared here: 4 marks it changed
        // and 2 marks it unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(checked) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (checked) {
                // The two branches use distinct group keys, so flipping the boolean swaps slots
                // cleanly.
                composer.startReplaceGroup(-499784343);
                ProgressIndicator.circular(SizeModifiers.size(Modifier.Companion, 16.0F), this.color, 2.5F, 0L, 0, 0.0F, composer, 390, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-499540745);
                ToggleState toggleState = this.state;
                boolean changed2 = composer.changed(toggleState);
                Object rememberedValue = composer.rememberedValue();
                // The indicator state is rebuilt only when the ToggleState instance changes.
                if (changed2 || rememberedValue == ComposerEmpty.EMPTY) {
                    rememberedValue = new ToggleIndicatorState(toggleState);
                    composer.updateRememberedValue(rememberedValue);
                }
                ToggleSwitch.icon((ToggleIndicatorState) rememberedValue, this.color, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
