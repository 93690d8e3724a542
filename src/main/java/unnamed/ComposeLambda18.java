/*
 * Compose lambda of two arguments whose body is chosen by kind, which is fixed by the constructor
 * that ran. Kinds 0 and 1 draw a divider line from the stored long, flag and Modifier and differ
 * only in the composable they call. Kind 2 renders the stored String as text, using the long as
 * font size and the flag to pick ACTIVE or INACTIVE. The first argument is always the Composer,
 * and only kind 2 reads the second argument as changed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda18 implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final long value;

    /**
     * Builds kind 1, which calls PlayerDividerLine; changedFlags is accepted but not stored.
     */
    public ComposeLambda18(long j, boolean z, Modifier combinableContext, int changedFlags) {
        this.kind = 1;
        this.value = j;
        this.flag = z;
        this.payload = combinableContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.payload;
        switch (i) {
            case 0: {
                Modifier modifier = (Modifier) obj3;
                Composer composer = (Composer) obj;
                // Kind 0 ignores the second invoke argument and always returns Unit after drawing.
                ComposeViewUtils.DividerLine(ComposeUtils2.interleaveBits(1), this.value, composer, modifier, this.flag);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier2 = (Modifier) obj3;
                Composer composer2 = (Composer) obj;
                PlayerComposables.PlayerDividerLine(ComposeUtils2.interleaveBits(1), this.value, composer2, modifier2, this.flag);
                return Unit.INSTANCE;
            }
            default: {
                String title = (String) obj3;
                Composer composer3 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Example: changed 2 gives a first argument of false and a second of 0, while
                // changed 3 gives true and 1. When shouldExecute declines, the text is not
                // rendered and the group is skipped instead.
                if (composer3.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    boolean isActive = this.flag;
                    long fontSize = this.value;
                    Modifier padding = ComposeWidgets.withOptionalPaddingEdges(Modifier.Companion, 0.0f, 0.0f, 0.0f, 0.0f, 10);
                    AppFontFamily fontFamily = PretendardFonts.family;
                    // The flag chosen at construction becomes the item state in the style, and the
                    // stored long is passed to TextStyle2 in the font-size position.
                    ItemState state = isActive ? ItemState.ACTIVE : ItemState.INACTIVE;
                    TextStyle2 textStyle = new TextStyle2(0L, fontSize, state, fontFamily, 0L, 0L, null, 0, 0L, null, null, 16777177);
                    TextKt.RenderText(title, padding, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer3, 0, 24960, 110588);
                } else {
                    composer3.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 2, the only kind whose payload is a String; invoke casts payload to String only
     * in its default branch.
     */
    public ComposeLambda18(long j, boolean z, String str) {
        this.kind = 2;
        this.payload = str;
        this.flag = z;
        this.value = j;
    }

    /**
     * Builds kind 0 from the same data as the kind 1 constructor, in a different parameter order;
     * changedFlags is again unused.
     */
    public ComposeLambda18(boolean z, Modifier combinableContext, long j, int changedFlags) {
        this.kind = 0;
        this.flag = z;
        this.payload = combinableContext;
        this.value = j;
    }
}
