package unnamed

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// The composables that PlayerLifecycleHelper's compiled contents call (changed flags and composer
// passed in): Material's surface and text button.

/** Material's Surface as the compiled confirmation content calls it: modifier and shape (defaults when null), then the content. */
object SurfaceContainer {
    @JvmStatic
    fun surface(modifier: Modifier?, shape: Shape?, color: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1417839207, composer, changed) {
            Surface(modifier = modifier ?: Modifier, shape = shape ?: RectangleShape) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}

object ComposeUtils3 {
    /**
     * The category tabs (PlayerLifecycleHelper.tabsWithIndicator): a scrollable row of the tabs, the
     * clicked one's type handed to [onClick]; a clicked (selected) tab is drawn white.
     */
    @JvmStatic
    fun tabRow(tabs: List<Any?>, onClick: Function1<Any, Unit>, modifier: Modifier, scrollState: androidx.compose.foundation.ScrollState, composer: Composer, changed: Int) {
        restartGroup(-1306480443, composer, changed) {
            androidx.compose.foundation.layout.Row(modifier.horizontalScroll(scrollState)) {
                for (tab in tabs) {
                    val info = tab as CategoryInfo
                    TextButton(onClick = { info.type?.let { onClick(it) } }) {
                        Text(info.type?.toString().orEmpty(), color = if (info.isClicked) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Gray)
                    }
                }
            }
        }
    }
    /** A text button labelled [text] that runs [onClick] (the notification banner's settings button). */
    @JvmStatic
    fun button(changed: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit) {
        restartGroup(-1306480442, composer, changed) {
            TextButton(onClick = onClick, modifier = modifier) { Text(text) }
        }
    }
}

/**
 * The category pager's page (PlayerLifecycleHelper.tabsWithIndicator, kind 2): the page's category
 * contents, or the empty view when it has none.
 */
class TabPageContent(
    private val kind: Int,
    private val tabs: List<Any?>,
    private val onTabClick: Function1<Any, Unit>,
    private val onTabChange: Function1<Any, Unit>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val info = tabs[page as Int] as CategoryInfo
        if (info.contents.isEmpty()) {
            PlayerLifecycleHelper.renderEmpty(0, composer as Composer, null, onTabChange)
        } else {
            PlayerLifecycleHelper.renderItems(info, info.contents, onTabClick, onTabChange, null, composer as Composer, 0)
        }
        return Unit
    }
}

/** A click handed on to a one-argument callback (kind 21: the notification banner's settings click, which carries nothing). */
class ComposeSlotLambdaAdapter(private val callback: Function1<Any, Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback(Unit)
    }
}
