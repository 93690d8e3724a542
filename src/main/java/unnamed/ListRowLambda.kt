package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The row content of a lazy list's items call: kind 5 shows the [items] entry at the index and
 * taps it through [onClick] (ActionRouter kind 7, [second] is the feature kind); kind 8 hands the
 * entry to the [second] PageRenderer and shows it the same way (ActionRouter's else branch).
 */
class ListRowLambda(
    private val items: Any?,
    private val second: Any?,
    private val onClick: Function1<*, *>?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = (items as List<*>)[index as Int]
        if (kind == 8) {
            (second as PageRenderer).onShown(item)
        }
        val content: @Composable () -> Unit = { RowLabels.Row(item, onClick) }
        composableLambdaInstance(802480018, true, content).invoke(composer as Composer, changed as Int)
        return Unit
    }
}
