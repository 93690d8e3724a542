// Composables that ComposeLambda4 and ComposeLambdaDispatcher's restart kinds re-invoke (session 24), in
// the calling form of the compiled code: an explicit Composer and change flags.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralromex.core.domain.home.model.LabelVo
import net.cj.cjhv.gs.tving.R

/** A content's label badges (ComposeLambdaDispatcher kind 16). */
object ComposeStateUtils {
    /** One text per badge the label carries, in the order the live logs name them; nothing when it has none. */
    @JvmStatic
    fun label(item: LabelVo, composer: Composer, changed: Int) = restartGroup(-1101526001, composer, changed) {
        val names = LabelLogFormatter.formatLabel(item, true)?.split(",").orEmpty()
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (name in names) Text(name)
        }
    }
}

/** A menu entry that is a text line (ComposeLambda4 kind 3). */
class TextMenuEntry(@JvmField val label: String)

object LabelComposables {
    /** The entry's [label] in [modifier] (the clickable 40 dp row the caller builds). */
    @JvmStatic
    fun Label(label: String, modifier: Modifier, composer: Composer, changed: Int) = restartGroup(-1101526002, composer, changed) {
        Text(label, modifier)
    }
}

/** The colours of the network error screen: its background and its text. */
data class ColorSet(val background: Color, val content: Color)

/** The screen shown when the network is gone (ComposeLambda4 kind 13). */
object NetworkErrorScreen {
    /** The disconnected message and a reconnect button that runs [onCheckNetwork]. */
    @JvmStatic
    fun Content(colors: ColorSet, onCheckNetwork: Function0<Unit>, composer: Composer, changed: Int) = restartGroup(-1101526003, composer, changed) {
        Column(
            Modifier.fillMaxSize().background(colors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.dialog_network_disconnected), color = colors.content)
            TextButton(onClick = { onCheckNetwork() }) {
                Text(stringResource(R.string.cnplayer_msgboxnetworkconnectingright), color = colors.content)
            }
        }
    }
}

/** The player's volume indicator (ComposeLambda4's last kind). */
object VolumeComposables {
    /** The current volume as a share of the maximum the volume manager reports. */
    @JvmStatic
    fun VolumeIndicator(volumeManager: VolumeManager, modifier: Modifier, composer: Composer, changed: Int) = restartGroup(-1101526004, composer, changed) {
        val current = (volumeManager.currentVolume as kotlinx.coroutines.flow.StateFlow<Any?>).collectAsState().value as? Number
        val max = (volumeManager.maxVolume as kotlinx.coroutines.flow.StateFlow<Any?>).collectAsState().value as? Number
        val progress = if (current == null || max == null || max.toFloat() <= 0f) 0f else current.toFloat() / max.toFloat()
        LinearProgressIndicator(progress = { progress }, modifier = modifier)
    }
}

/** A screen section (ComposeLambdaDispatcher kind 6): [content] laid out in [modifier] (the section's semantics). */
fun ComposableSection.Companion.render(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    restartGroup(-1101526005, composer, changed) {
        androidx.compose.foundation.layout.Box(modifier) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

/** A toggle list's row (UiActionLambda kind 1): the entry's key and its on/off state; [enabled] greys it out when false. */
object ToggleItems {
    @JvmStatic
    fun row(item: ToggleItem, enabled: Boolean, composer: Composer, changed: Int) = restartGroup(-1101526006, composer, changed) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(item.id, Modifier.weight(1f))
            androidx.compose.material3.Switch(checked = item.selected, onCheckedChange = null, enabled = enabled)
        }
    }
}

/** A banner row of the home list (UiActionLambda kind 4): the banner's title over its description. */
object BannerRow {
    @JvmStatic
    fun content(item: BannerItem, highlighted: Boolean, composer: Composer, changed: Int) = restartGroup(-1101526007, composer, changed) {
        Column {
            Text(item.info.title, fontWeight = if (highlighted) androidx.compose.ui.text.font.FontWeight.Bold else null)
            item.info.description?.let { Text(it) }
        }
    }
}

/** The content an animated list item shows while visible (ComposeLambda4 kind 11): its title and subtitle. */
class AnimatedItemContent(
    private val item: ContentItem,
    private val kind: Int,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, changed: Int) =
        restartGroup(-1101526008, composer, changed) {
            Column {
                Text(item.title.orEmpty())
                item.subtitle?.let { Text(it) }
            }
        }
}

/**
 * A player menu option (CoroutineHelper.VideoQualityLabel): the item's icon and [label] in a row,
 * drawn in full when [selected], dimmed otherwise.
 */
fun ComposableLambdaFactory.optionItem(label: String, item: PlayerMenuItem, selected: Boolean, composer: Composer, changed: Int, defaults: Int) =
    restartGroup(-1101526009, composer, changed) {
        Row(
            Modifier.alpha(if (selected) 1f else 0.5f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(item.iconResId), contentDescription = null)
            Text(label)
        }
    }

/**
 * The design system's shared composables (many callers; this holds the members written so far).
 * Members other parts need go to claims/TalkUiHelper/requests.md.
 */
object TalkUiHelper {
    /** The talk input's placeholder text (CoroutineContextOps kind 6 restarts it). */
    @JvmStatic
    fun TalkPlaceholderText(changed: Int, composer: Composer) = restartGroup(-1101526011, composer, changed) {
        Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.input_tving_talk_new))
    }

    /** The talk panel (SwitchLambda5 kind 27): the talk's title and its messages in order; [fetchState] is the load it shows. */
    @JvmStatic
    fun talkContent(talkState: TalkState, fetchState: FetchState, composer: Composer, changed: Int) = restartGroup(-1101526010, composer, changed) {
        val messages = talkState.messages.collectAsState().value
        Column(Modifier.fillMaxSize()) {
            talkState.title?.let { Text(it) }
            if (fetchState is TalkLoading) LinearProgressIndicator()
            for (message in messages) Text(message.toString())
        }
    }

    /**
     * The design system's text button (ComposeLambdaDispatcher kind 22, the login button): [text] in
     * [size]'s font and padding, [onClick] on tap. [defaults] is the compiled default mask: bit 4
     * (the modifier) and bit 8 (enabled, true by default) take their defaults when set.
     */
    @JvmStatic
    fun button(
        text: String,
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        size: ButtonSize,
        leadingIcon: Any?,
        trailingIcon: Any?,
        colors: Any?,
        shape: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = restartGroup(-1101526010, composer, changed) {
        val isEnabled = if (defaults and 8 != 0) true else enabled
        androidx.compose.material3.Button(
            onClick = { onClick.invoke() },
            modifier = if (defaults and 4 != 0) Modifier else (modifier ?: Modifier),
            enabled = isEnabled,
            contentPadding = size.paddingValues,
        ) {
            Text(text, fontSize = size.fontSize)
        }
    }
}

/**
 * The action menu of a watched item (ComposeLambda.2's menu kind): the item's title over one row per
 * action, each tap running the callback of that name.
 */
fun HistoryWatchItemMenu(
    menuModel: MenuModel,
    onEditSelected: () -> Unit,
    onReportSelected: () -> Unit,
    onWatchClickManage: () -> Unit,
    onWatchClickAdd: () -> Unit,
    onShareSelected: () -> Unit,
    onDeleteSelected: () -> Unit,
    composer: Composer,
    changed: Int,
) = restartGroup(-1101526011, composer, changed) {
    Column {
        Text(menuModel.title)
        TextButton(onClick = onEditSelected) { Text(stringResource(R.string.history_watch_edit)) }
        TextButton(onClick = onReportSelected) { Text("신고하기") }
        TextButton(onClick = onWatchClickAdd) { Text(stringResource(R.string.history_watch_action_interest)) }
        TextButton(onClick = onWatchClickManage) { Text(stringResource(R.string.history_watch_action_interest_remove)) }
        TextButton(onClick = onShareSelected) { Text(stringResource(R.string.history_watch_action_share)) }
        TextButton(onClick = onDeleteSelected) { Text(stringResource(R.string.band_vod_last_more_delete)) }
    }
}

/** A talk (chat) panel's state: its title and the messages received so far. */
class TalkState(val title: String?) {
    val messages = kotlinx.coroutines.flow.MutableStateFlow<List<Any?>>(emptyList())
}

/** The talk panel's load while its messages are being fetched. */
object TalkLoading : FetchState()
