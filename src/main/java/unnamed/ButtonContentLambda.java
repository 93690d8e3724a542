/*
 * Restart lambda that calls a titled composable again with the captured label, flags, content and
 * modifier when the composer re-runs this scope; kind 0 calls titledBox and every other kind calls
 * titledRow.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final int kind;
    public final TitledLiveDataHolder label;
    public final int flags;
    public final Function0 content;
    public final Modifier modifier;
    public final int changed;

    public ButtonContentLambda(TitledLiveDataHolder label, int flags, Function0 content, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.flags = flags;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer uiComposer = (Composer) composer;
                    // The saved changed mask gets bit 1 set and passes through updateChangedFlags
                    // before being handed on; the second invoke argument is ignored, and both
                    // branches use the same transform.
                    int updated = ComposeUtils2.updateChangedFlags(changed | 1);
                    ComposeUtils2.titledBox(label, this.flags, content, this.modifier, uiComposer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer uiComposer = (Composer) composer;
                    int updated = ComposeUtils2.updateChangedFlags(changed | 1);
                    PointerChecks.titledRow(label, this.flags, content, this.modifier, uiComposer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
