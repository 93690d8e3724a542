/*
 * Compose body that can be restarted and draws one of two text-block composables, passing both the
 * same four captured arguments, with the composable chosen by kind. Kind 0 calls LabeledTextBlock,
 * and every other kind calls DetailedTextBlock. Each branch casts the first argument to a Composer
 * and returns Unit.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualCallbackLambda implements Function2 {
    public final int kind;
    public final ItemList3 backgroundColor;
    public final Function1 content;
    public final Function1 fontSize2;
    public final ThemeState themeViewModel;

    /**
     * The flags argument is not kept, so only kind changes what invoke does.
     */
    public DualCallbackLambda(ItemList3 backgroundColor, Function1 content, Function1 fontSize2, ThemeState themeViewModel, int flags, int kind) {
        this.kind = kind;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.fontSize2 = fontSize2;
        this.themeViewModel = themeViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The change mask is derived from the fixed value 1, and the changedArg passed
                    // in is ignored.
                    int changed = ComposeUtils2.updateChangedFlags(1);
                    PlayerLifecycleHelper.LabeledTextBlock(backgroundColor, this.content, fontSize2, this.themeViewModel, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    // The detailed variant derives its mask from 9 instead of 1, so changing the
                    // callee is not enough to swap the branches: the constant must change with it.
                    int changed = ComposeUtils2.updateChangedFlags(9);
                    LabeledTextBlockVariants.DetailedTextBlock(backgroundColor, this.content, fontSize2, this.themeViewModel, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
