package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The result of a DisposableEffect whose disposal has nothing to undo (an empty onDispose).
 */
public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
