/*
 * Captures every argument of one RowLayouts.row call so the call can be replayed later with a
 * supplied Composer. invoke takes the Composer as its first argument. It null-checks the Integer
 * second argument without using its value. It then reruns row with the stored modifier,
 * arrangements, alignment, limits, content and flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda14 implements Function2 {
    public final Modifier modifier;
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalArrangement verticalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final int itemLimit;
    public final int lineLimit;
    public final ContentBlock content;
    public final int changed;
    public final int defaults;

    public ContentLambda14(Modifier modifier, HorizontalArrangement horizontalArrangement, VerticalArrangement verticalArrangement, Alignment.Vertical verticalAlignment, int itemLimit, int lineLimit, ContentBlock content, int changed, int defaults) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.itemLimit = itemLimit;
        this.lineLimit = lineLimit;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored changed flags and passes the result through
        // updateChangedFlags before the replay. defaults is forwarded unchanged.
        int updatedChanged = ComposeUtils2.updateChangedFlags(this.changed | 1);
        RowLayouts.row(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.verticalAlignment, this.itemLimit, this.lineLimit, this.content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
