package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object ContentLayouts {
    /**
     * A screen's content (ComposeSwitchLambda kind 3): filling the [scope]'s box on the scheme's
     * background, inside [insets], with [content] drawn in it; [state] is the screen state it shows.
     */
    @JvmStatic
    fun scaffold(scope: BoxScope, state: ContentState, insets: PaddingValues, colors: ColorScheme, content: ComposableLambda, composer: Composer, changed: Int) =
        restartGroup(-1622934546, composer, changed) {
            with(scope) {
                androidx.compose.foundation.layout.Box(
                    Modifier.matchParentSize().background(colors.background).padding(insets),
                ) {
                    content.invoke(currentComposer, 0)
                }
            }
        }

    /** The list of a content layout (ContentLambda kind 6): [content] builds its items. */
    @JvmStatic
    fun lazyContent(content: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        restartGroup(-179393003, composer, changed) {
            LazyColumn(Modifier.fillMaxSize()) { content.invoke(this) }
        }
}
