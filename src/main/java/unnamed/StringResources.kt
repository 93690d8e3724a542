// Compose's stringResource: a string of the app's resources, read through the composition's context.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import androidx.compose.ui.platform.LocalContext

object StringResources {
    @JvmStatic fun get(id: Int, composer: Composer): String = (composer.consume(LocalContext) as Context).resources.getString(id)
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = get(id, composer)
    @JvmStatic fun string(id: Int, composer: Composer): String = get(id, composer)
    @JvmStatic fun load(id: Int, composer: Composer): String = get(id, composer)
}
