/*
 * Composable callback that renders LabelContent from the two held integers and the text, passing
 * the invoking Composer along. Both variant branches do the same work and return Unit.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda21 implements Function2 {
    public final int variant;
    public final Integer primary;
    public final Integer secondary;
    public final String text;

    public ContentLambda21(Integer primary, Integer secondary, String text, int flags, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    // The flags passed to render come from ComposeFlags.updateFlags(1), not from
                    // the changed argument, which invoke ignores; the constructor's flags
                    // parameter is not stored.
                    int flags = ComposeFlags.updateFlags(1);
                    LabelContent.render(primary, this.secondary, text, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = ComposeFlags.updateFlags(1);
                    LabelContent.render(primary, this.secondary, text, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
