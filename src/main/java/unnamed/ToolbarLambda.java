/*
 * A two-argument composable callback that re-runs a toolbar or schedule composable with the
 * captured UI state, screen state, action and modifier. The last constructor int sets mode: 0
 * calls AppCompatResources.render, and mode 1 and every other mode call
 * ShowLabelsState.renderCollapsedSchedule with the same arguments. The Composer arrives as the
 * first invoke argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.appcompat.content.res.AppCompatResources;

public final class ToolbarLambda implements Function2 {

    public final int mode;

    public final LivePlayerUiState owner;

    public final ScreenState state;

    public final Function1 action;

    public final Modifier modifier;

    public final int flags;

    /**
     * Argument order: i is the flags, i2 the mode.
     */
    public ToolbarLambda(LivePlayerUiState livePlayerUiState, ScreenState screenState, Function1 function1, Modifier combinableContext, int i, int i2) {
        this.mode = i2;
        this.owner = livePlayerUiState;
        this.state = screenState;
        this.action = function1;
        this.modifier = combinableContext;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) a;
                ((Number) b).intValue();
                // Bit 0 of the captured flags is forced on before they pass through
                // updateChangedFlags.
                int i3 = ComposeDimens.updateChangedFlags(this.flags | 1);
                AppCompatResources.render(this.owner, this.state, this.action, this.modifier, composer, i3);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) a;
                ((Number) b).intValue();
                int i6 = ComposeDimens.updateChangedFlags(this.flags | 1);
                ShowLabelsState.renderCollapsedSchedule(this.owner, this.state, this.action, this.modifier, composer, i6);
                return Unit.INSTANCE;
            }
            // Same call as mode 1, so changing one of these branches does not change the other.
            default: {
                Composer composer = (Composer) a;
                ((Number) b).intValue();
                int i8 = ComposeDimens.updateChangedFlags(this.flags | 1);
                ShowLabelsState.renderCollapsedSchedule(this.owner, this.state, this.action, this.modifier, composer, i8);
                return Unit.INSTANCE;
            }
        }
    }
}
