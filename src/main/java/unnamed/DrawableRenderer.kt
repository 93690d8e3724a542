/*
 * Draws a drawable as an image inside a restart group, converting it to a bitmap each time Render
 * runs.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.core.graphics.drawable.toBitmap

/** Draws a drawable (ComposeLambda4 kind 8) as an image with [contentDescription]. */
class DrawableRenderer(@JvmField val contentDescription: String?) {
    /**
     * The fixed number is the group key that lets the composer restart this call on its own.
     */
    fun Render(drawable: Drawable, composer: Composer, changed: Int) = restartGroup(-1301020002, composer, changed) {
        Image(BitmapPainter(drawable.toBitmap().asImageBitmap()), contentDescription)
    }
}
