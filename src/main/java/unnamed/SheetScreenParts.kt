// The values and composables that DispatchingFunction2's content cases read and re-invoke, in the calling
// form of the compiled code (an explicit Composer and change flags).
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A short drama's special cover image. */
class SpecialCover(val imageUrl: String)

/** Sheet content that re-runs itself as a restart (kind 0). */
interface RestartableSheetContent {
    fun content(changed: Int, composer: Composer)
}

/** Guide content that re-runs itself as a restart (kind 16). */
interface RestartableGuideContent {
    fun content(changed: Int, composer: Composer)
}

/** A content list's data: a section and its three item lists, with the time they were loaded. */
class ContentListData(val section: Any?, val primaryItems: List<*>, val secondaryItems: List<*>, val extraItems: List<*>, val timestamp: Long)

/** What the content list shows. */
class ContentListState(val section: Any?, val primaryItems: List<*>, val secondaryItems: List<*>, val extraItems: List<*>, val timestamp: Long)

/** The state of a screen's content. */
interface ScreenContentState

object ContentListScreens {
    /** The content list: one column of its items. */
    @JvmStatic
    fun contentList(loading: Boolean, state: ContentListState, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1101525180, composer, changed) {
            Column(modifier ?: Modifier) {
                (state.primaryItems + state.secondaryItems + state.extraItems).forEach { Text(it.toString()) }
            }
        }
    }
}

object ScreenComposables {
    /** A screen's content layer. */
    @JvmStatic
    fun screenContent(state: ScreenContentState, composer: Composer, changed: Int) {
        restartGroup(-1101525181, composer, changed) { Box(Modifier) }
    }
}

object Scaffolds {
    /** A screen scaffold: the top bar, bottom bar and modifier left at their defaults, the content fills it. */
    @JvmStatic
    fun screen(topBar: Any?, bottomBar: Any?, modifier: Modifier?, content: ComposableContent, composer: Composer, changed: Int) {
        val body = content as @Composable () -> Unit
        restartGroup(-1101525182, composer, changed) { Box(modifier ?: Modifier) { body() } }
    }
}
