/*
 * Function2 used as a Composable restart lambda. Given a Composer and a boxed Integer, it
 * re-renders the player content in mode 0, or the player controls in any other mode, from the
 * captured UI state, screen state, callback and modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockInvoker implements Function2 {
    public final int mode;
    public final LivePlayerUiState owner;
    public final ScreenState scope;
    public final Function1 block;
    public final Modifier state;

    public BlockInvoker(LivePlayerUiState livePlayerUiState, ScreenState screenState, Function1 function1, Modifier combinableContext, int i, int i2) {
        this.mode = i2;
        this.owner = livePlayerUiState;
        this.scope = screenState;
        this.block = function1;
        this.state = combinableContext;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The boxed Integer that follows is only null-checked through getClass; its value
                // never reaches the render call.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed mask is always rebuilt from the constant 9, so both branches pass
                // identical flags whatever Integer came in.
                AppComposeUtils.renderPlayerContent(this.owner, this.scope, this.block, this.state, composer, ComposeUtils2.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppComposeUtils.renderPlayerControls(this.owner, this.scope, this.block, this.state, composer2, ComposeUtils2.updateChangedFlags(9));
                return Unit.INSTANCE;
        }
    }
}
