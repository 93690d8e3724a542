package unnamed

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/** The content of the card's image (kind 2): the loaded image, then the card's own [content] over it. */
class CardContentBlocks(private val kind: Int, private val content: Function2<*, *, *>?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val imageScope = scope as SubcomposeAsyncImageScope
        composeBody(-1393018886, composer as Composer, (changed as Int)) {
            imageScope.SubcomposeAsyncImageContent()
            (content as (@Composable () -> Unit)?)?.invoke()
        }
        return Unit
    }
}
