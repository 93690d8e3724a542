@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.material3.Text

/** Text joins of the list items. */
object FileMessageText {
    /** The non-empty parts joined with " · ". */
    @JvmStatic fun join(vararg parts: String?): String = parts.filterNot { it.isNullOrEmpty() }.joinToString(" \u00b7 ")
}
