@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

/** Where the talk input sits: the bottom padding, the container's width and bottom, and the keyboard's top. */
data class TalkInputLayout(val bottomPadding: Float, val width: Int, val bottom: Int, val imeTop: Int)
