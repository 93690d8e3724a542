package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// The live detail screen's parts that SizeBase's composables call: its sections, actions and the small
// composables drawn in the compiled calling form (an explicit Composer and change flags).

/** Runs [content] as a composable group of the caller's composer. */
internal fun composeBody(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed or 1)
}
