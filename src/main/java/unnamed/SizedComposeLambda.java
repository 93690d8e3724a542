/*
 * Composable content lambda taking a scope, a Composer and change flags. It draws a board header
 * with the stored content, callbacks and elevation, unless the composer allows skipping, in which
 * case it jumps to the group end.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizedComposeLambda implements kotlin.jvm.functions.Function3 {
    public final BoardHeader content;
    public final float elevation;
    public final Function1 onChange;
    public final Function1 onClick;

    public SizedComposeLambda(BoardHeader content, Function1 onClick, float elevation, Function1 onChange) {
        this.elevation = elevation;
        this.onChange = onChange;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int flags = (Integer) obj3;
        ((InactiveContent) obj).getClass();
        Composer composer = (Composer) obj2;
        // Example: flags 16 gives (16 & 17) == 16, so the first argument is false and bit 0 passes
        // as 0. Flags 0 or 17 make the first argument true.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // Only content, the two callbacks and elevation vary between calls; the three zero
            // floats, the change flags 0 and the final 28 are the same on every call.
            ScrollModifiers.renderBoardHeader(this.content, this.onClick, 0.0f, 0.0f, 0.0f, this.elevation, this.onChange, composer, 0, 28);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
