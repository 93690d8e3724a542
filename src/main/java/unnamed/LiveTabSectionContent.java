package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The content PaddingDefaults.RenderSection hands its host: the live tab's section
 * (ContentDefaults.SectionContent, the composable of the same four inputs) over the tab state,
 * the host state and the item handlers.
 */
public final class LiveTabSectionContent implements Function2 {
    public final LiveTabContainerState state;
    public final LiveHostState actions;
    public final Function1 handlers;
    public final int kind;

    public LiveTabSectionContent(LiveTabContainerState state, LiveHostState actions, Function1 handlers, int kind) {
        this.state = state;
        this.actions = actions;
        this.handlers = handlers;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ContentDefaults.SectionContent(this.state, this.actions, this.handlers, Modifier.Companion, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
