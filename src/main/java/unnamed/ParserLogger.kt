@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** Compose's colorResource for the compiled callers that pass the composer along. */
object ParserLogger {
    @JvmStatic
    fun colorResource(id: Int, composer: Composer): Color {
        val context = composer.consume(LocalContext) as Context
        return Color(context.resources.getColor(id, context.theme))
    }
}
