/*
 * Two-argument function that re-invokes one of two composables with captured arguments: mode 0
 * calls ChangeableContent and any other mode calls ChangeableContentPreview. The first argument
 * must be the Composer and the second is ignored. Both paths force the lowest bit of the stored
 * flags on before passing them through ComposeUtils2.updateChangedFlags, and pass the second
 * stored int unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedUpdater
        implements Function2 {
    public final int mode;
    public final Modifier state;
    public final boolean enabled;
    public final ContentColors colors;
    public final String label;
    public final int flags;
    public final int changed;

    /**
     * The mode is the last parameter; the Modifier is stored in the field named state.
     */
    public ChangedUpdater(Modifier combinableContext, boolean bl, ContentColors contentColors, String string, int n, int n2, int mode) {
        this.mode = mode;
        this.state = combinableContext;
        this.enabled = bl;
        this.colors = contentColors;
        this.label = string;
        this.flags = n;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                // For example stored flags 6 become 7 before conversion, while flags 7 stay 7.
                return ChangedUpdater.invokeChangeableContent(this.state, this.enabled, this.colors, this.label, (Composer) object, ComposeUtils2.updateChangedFlags(this.flags | 1), this.changed);
            }
            default: {
                return ChangedUpdater.invokeChangeableContentPreview(this.state, this.enabled, this.colors, this.label, (Composer) object, ComposeUtils2.updateChangedFlags(this.flags | 1), this.changed);
            }
        }
    }

    /**
     * Returns Unit so the call fits the function's Object result.
     */
    private static final Unit invokeChangeableContent(Modifier state, boolean enabled, ContentColors colors, String label, Composer composer, int n, int n2) {
        ComposeLayoutHelper.ChangeableContent(state, enabled, colors, label, composer, n, n2);
        return Unit.INSTANCE;
    }

    private static final Unit invokeChangeableContentPreview(Modifier state, boolean enabled, ContentColors colors, String label, Composer composer, int n, int n2) {
        ComposeLayoutHelper.ChangeableContentPreview(state, enabled, colors, label, composer, n, n2);
        return Unit.INSTANCE;
    }
}
