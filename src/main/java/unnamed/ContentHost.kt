package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** What the host shows beside its routes (NavHost's host). */
class ContentHost {
    companion object {
        @JvmStatic
        fun render(modifier: Modifier?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
            CommonViews.contentHost(modifier, content, composer, changed)
    }
}
