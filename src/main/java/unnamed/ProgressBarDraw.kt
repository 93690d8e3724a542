package unnamed

import androidx.compose.ui.unit.dp

/**
 * ComposeLambda3 kind 1's draw lambda (named ItemUpdater there, a name the schedule's list updater also
 * carries): behind the content, a 2dp bar in the content [color] across the fraction [progress] gives of
 * the width, from the end when [fromEnd].
 */
class ProgressBarDraw(
    private val color: Long,
    private val progress: Function0<*>,
    private val fromEnd: Boolean,
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val fraction = ((progress.invoke() as? Number)?.toFloat() ?: 0f).coerceIn(0f, 1f)
        val width = scope.size.width * fraction
        val height = with(scope) { 2.dp.toPx() }
        val left = if (fromEnd) scope.size.width - width else 0f
        scope.drawRect(
            androidx.compose.ui.graphics.Color(color.toULong()),
            androidx.compose.ui.geometry.Offset(left, scope.size.height - height),
            androidx.compose.ui.geometry.Size(width, height),
        )
    }
}
