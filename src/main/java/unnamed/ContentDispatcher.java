package unnamed;

import androidx.compose.runtime.Composer;

/**
 * An owner whose composable content ActionLambda4 (kind 13) re-runs on recomposition: dispatch(changedFlags, composer).
 */
public interface ContentDispatcher {
    void dispatch(int changed, Composer composer);
}
