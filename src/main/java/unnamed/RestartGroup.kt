package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composables that ContentLambda16's and LambdaDispatcher2's restart cases re-invoke, in the calling form of the compiled code:
// an explicit Composer and change flags. Each draws what its name says with plain Compose.

/** Runs [content] as a restartable group under [key], as the compiled callers invoke these composables. */
internal fun restartGroup(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}
