@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import androidx.compose.ui.platform.LocalContext

/** Compose's stringResource, plain and with format arguments, read through the composition's context. */
object Strings {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = StringResources.get(id, composer)
    @JvmStatic fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String =
        (composer.consume(LocalContext) as Context).resources.getString(id, *args)
}
