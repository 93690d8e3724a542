package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

// Composables that the merged restart lambdas (ComposableLambdaWrapper, ComposableLambda7,
// ComposeLambda32, ComposeContentLambda) re-invoke under names that no file declares, in the calling
// form of the compiled code: an explicit Composer and change flags. Each lays out what its caller
// hands it with plain Compose and wires the callbacks to the clicks their names say.

/** Composes [slot] when it is a composable lambda, shows it when it is text; anything else draws nothing. */
@Composable
internal fun SlotValue(slot: Any?) {
    when (slot) {
        is ComposableLambda -> slot.invoke(currentComposer, 0)
        is Function2<*, *, *> -> (slot as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        is String -> Text(slot)
    }
}
