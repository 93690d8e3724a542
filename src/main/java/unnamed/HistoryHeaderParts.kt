// The section headers that ActivityUtils' history composables draw (watch-history header, playlist
// header), in the compiled-call form they are called in: a title, and a trailing text action or the
// edit mode's actions.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/** How a section header's title is drawn; null draws the default title style. */
class HeaderStyle(@JvmField val textStyle: TextStyle)

/** A header title's size. */
enum class TitleSize(val sp: Int) { SMALL(14), MEDIUM(16), LARGE(18) }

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

/** The header's "edit" action (kind 29): edit mode starts. */
class EditToggleAction(private val onEditChange: Function1<*, *>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onEditChange as (Any?) -> Any?).invoke(true)
    }
}

/**
 * The watch-history header's actions in edit mode (kind 19): the confirm text ends edit mode. The
 * header's edit label stays for the restart of the header.
 */
class EditActionsBlock(
    private val editLabel: String,
    private val onEditChange: Function1<*, *>,
    private val history: HistoryWatchUiState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content = @Composable {
            Text(
                stringResource(R.string.common_confirm),
                Modifier.clickable { (onEditChange as (Any?) -> Any?).invoke(false) }.padding(horizontal = 4.dp),
                fontSize = 14.sp,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}

object HeaderBlocks {
    /** [block] as a remembered composable lambda under [key]. */
    @JvmStatic
    fun rememberContent(key: Int, block: Function2<*, *, *>, composer: Composer): Function2<*, *, *> =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /** A title that reads bold while [selected], at [size]. */
    @JvmStatic
    fun ToggleTitle(title: String, size: TitleSize, selected: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val content = @Composable {
            Text(title, fontSize = size.sp.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}

object Commons {
    /**
     * A section header: the title of [titleRes] at the start; at the end the edit mode's [editContent]
     * when given, else the [trailingText] that runs [onTrailingClick]. The three unnamed slots are
     * optional parts these headers leave out.
     */
    @JvmStatic
    fun SectionHeader(
        titleRes: Int,
        style: HeaderStyle?,
        modifier: Modifier?,
        subtitle: String?,
        icon: Any?,
        trailingText: String?,
        onTrailingClick: (() -> Unit)?,
        editContent: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content = @Composable {
            Row(
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val title = stringResource(titleRes)
                if (style != null) Text(title, style = style.textStyle) else Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                if (editContent != null) {
                    @Suppress("UNCHECKED_CAST")
                    (editContent as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
                } else if (trailingText != null) {
                    Text(
                        trailingText,
                        if (onTrailingClick != null) Modifier.clickable(onClick = onTrailingClick) else Modifier,
                        fontSize = 14.sp,
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
