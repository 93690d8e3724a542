/*
 * Runs a restart group under a fixed key, skipping to its end when shouldExecute declines, and
 * registers a ComposeLambdaDispatcher so recomposition calls back with the same i.
 */
package unnamed;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public final class ComposableUpdater {
    public final void updateComposable(int i, Composer composer) {
        composer.startRestartGroup(-1108026641);
        if (!composer.shouldExecute((i & 1) != 0, i & 1)) {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope layoutChild = composer.endRestartGroup();
        if (layoutChild != null) {
            layoutChild.updateScope((kotlin.jvm.functions.Function2) new ComposeLambdaDispatcher(this, i, 18));
        }
    }
}
