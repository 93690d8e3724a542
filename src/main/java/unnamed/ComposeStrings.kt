package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object ComposeStrings {
    /** The string [resId], read in a group of its own under [key] (so branches do not share slots). */
    @JvmStatic
    fun groupedStringResource(composer: Composer, key: Int, resId: Int, scope: Composer, ignored: Boolean): String {
        composer.startReplaceGroup(key)
        val content = @Composable { stringResource(resId) }
        @Suppress("UNCHECKED_CAST")
        val text = (content as (Composer, Int) -> String)(composer, 0)
        composer.endReplaceGroup()
        return text
    }
}
