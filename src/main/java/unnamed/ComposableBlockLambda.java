/*
 * Composable lambda that renders the captured NavEntry's content with changed flags 0, or skips
 * its group when the composer decides it need not run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation3.runtime.NavEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda that invokes a captured Composable block; every mode runs the same block.
 */
public final class ComposableBlockLambda implements Function2 {
    public final int mode;
    public final NavEntry block;

    public ComposableBlockLambda(NavEntry block, int mode) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int flags = (Integer) b;
        NavEntry content = block;
        // A low two-bit value of 2 lets the composer skip; any other value forces execution.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            content.Content(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
