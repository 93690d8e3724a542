package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/** A draw block handed to onDrawBehind: runs [drawer] on the draw scope (kind 21). */
class DrawLambda(private val drawer: (DrawScope) -> Unit, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = drawer(scope)
}
