/*
 * Function of a Composer and an Integer that calls TextLabel again with the captured owner,
 * modifier, shape and content. The captured change flags get their lowest bit set before they are
 * normalized. The Integer argument is only checked for null.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final int mode;
    public final Delimiter owner;
    public final LabelStyle modifier;
    public final Modifier shape;
    public final Function2 content;
    public final int flags;

    public ComposeInvoker(Delimiter owner, LabelStyle modifier, Modifier shape, Function2 content, int flags, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.modifier = modifier;
        this.shape = shape;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        int flags = this.flags;
        // Both branches make the same call, so the mode value does not change the outcome.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Forcing bit 1 on before normalizing means, for example, that flags 6 reach
                // changedFlags as 7.
                int changedFlags = ComposeUtils2.changedFlags(flags | 1);
                ComposeUtils4.TextLabel(this.owner, this.modifier, this.shape, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposeUtils2.changedFlags(flags | 1);
                ComposeUtils4.TextLabel(this.owner, this.modifier, this.shape, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
