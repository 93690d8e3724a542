/*
 * Wraps one of two composable bodies as a function of a Composer and change flags, picked by kind:
 * 0 draws ScreenContent.content, any other value draws ComposeUiUtils.HostItem. Both fill the full
 * width and hand the child a click action that is kept in the composition and rebuilt only when
 * onClick or colors changes. When the flags mark nothing as changed, the body is skipped and the
 * composer jumps to the group end.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionContent2 implements Function2 {
    public final int kind;
    public final TitledLiveDataHolder contentState;
    public final Function1 onClick;
    public final KeywordSearchEvent colors;

    public ActionContent2(TitledLiveDataHolder contentState, Function1 onClick, KeywordSearchEvent colors, int kind) {
        this.kind = kind;
        this.contentState = contentState;
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        switch (this.kind) {
            case 0: {
                // The first argument is false only when the two low bits of flags are exactly 2,
                // as with flags 6. The low bit itself is passed as the second argument.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // Uses a non-short-circuit | so both changed checks run every time. Each check
                    // reads a composition slot, and skipping one would shift later remembered
                    // values out of line.
                    boolean changed = composer.changed(this.onClick) | composer.changedInstance(this.colors);
                    Object clickAction = composer.rememberedValue();
                    if (changed || clickAction == ComposerEmpty.EMPTY) {
                        // The last DeferredInvoker argument is the only difference between the two
                        // click actions: 5 here and 8 in the default branch.
                        clickAction = new DeferredInvoker(this.onClick, this.colors, 5);
                        composer.updateRememberedValue(clickAction);
                    }

                    ScreenContent.content(this.contentState, (Function0) clickAction, modifier, true, composer, 3456, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    boolean changed = composer.changed(this.onClick) | composer.changedInstance(this.colors);
                    Object clickAction = composer.rememberedValue();
                    if (changed || clickAction == ComposerEmpty.EMPTY) {
                        clickAction = new DeferredInvoker(this.onClick, this.colors, 8);
                        composer.updateRememberedValue(clickAction);
                    }

                    ComposeUiUtils.HostItem(this.contentState, (Function0) clickAction, modifier, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
