package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The row content of a lazy list's items call (LazyItemScope, index, composer, changed): kind 1
 * shows the [first] list's entry at the index, tapped through [third]; kind 2 shows the [first]
 * match list's entry at the index.
 */
class RowContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = index as Int
        val item = (first as List<*>)[position]
        val onClick = if (kind == 1) third as Function1<*, *>? else null
        val content: @Composable () -> Unit = { RowLabels.Row(item, onClick) }
        composableLambdaInstance(2039820996, true, content).invoke(composer as Composer, changed as Int)
        return Unit
    }
}
