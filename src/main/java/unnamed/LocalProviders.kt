package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** CompositionLocalProvider in the compiled composables' call form: [content] (a composable lambda of (Composer, Int)) sees [values]. */
object LocalProviders {
    @JvmStatic
    fun provide(values: Array<androidx.compose.runtime.ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val provided: @Composable () -> Unit = {
            androidx.compose.runtime.CompositionLocalProvider(*values) {
                (content as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        composableLambdaInstance(-1438154263, true, provided).invoke(composer, changed)
    }
}
