package unnamed;
import androidx.compose.runtime.Composer;

public final class ComposableUpdater {
    public final void updateComposable(int i, Composer composer) {
        composer.h0(-1108026641);
        if (!composer.shouldExecute((i & 1) != 0, i & 1)) {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, it stores a dispatcher holding this and i.
        ScopeUpdate layoutChild = composer.u();
        if (layoutChild != null) {
            layoutChild.pointerInputHandler = new ComposeLambdaDispatcher(this, i, 18);
        }
    }
}
