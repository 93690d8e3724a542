package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

object InsetModifiers {
    /** [modifier] padded by [insets] (the space the surrounding bars take). */
    @JvmStatic
    fun withInsets(modifier: Modifier, insets: PaddingValues): Modifier = modifier.padding(insets)
}
