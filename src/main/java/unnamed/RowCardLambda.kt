package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * TitledPanel's themed content (kind 1): the image from [imageUrl] (the placeholder painter until it
 * loads) in the given shape, on a transparent or dark surface; a tap runs [onClick] when there is one.
 */
class RowCardLambda(
    private val transparent: Boolean,
    private val shape: Shape,
    private val onClick: (() -> Unit)?,
    private val placeholder: androidx.compose.ui.graphics.painter.Painter,
    private val imageUrl: String,
    private val titleSize: Long,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        restartGroup(-1101525178, composer as Composer, changed as Int) {
            val clickable = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier
            androidx.compose.foundation.layout.Box(
                clickable.clip(shape).background(if (transparent) Color.Transparent else Color.DarkGray),
            ) {
                coil.compose.AsyncImage(model = imageUrl, contentDescription = null, placeholder = placeholder, error = placeholder)
            }
        }
        return Unit
    }
}
