package unnamed

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

/*
 * What ActionRouter's kinds hand their lazy lists and players: the row composables of kinds 0, 5,
 * 7, 19 and the else branch, the schedule list's header and footer (kind 5), the player dialog's
 * activity action (kind 12) and the short-drama player's states and commands (kind 13).
 */

/** The text a row shows for [item]: a category's type, else the item's own text. */
internal object RowLabels {
    @JvmStatic
    fun of(item: Any?): String = when (item) {
        null -> ""
        is CategoryInfo -> item.type?.toString().orEmpty()
        else -> item.toString()
    }

    /** One list row: [item]'s text, tapping it calls [onClick] with the item when one is given. */
    @Composable
    fun Row(item: Any?, onClick: Function1<*, *>?) {
        val base = Modifier.fillMaxWidth()
        @Suppress("UNCHECKED_CAST")
        val modifier = if (onClick != null) base.clickable { (onClick as Function1<Any?, Any?>).invoke(item) } else base
        Text(of(item), modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}

/**
 * The row content of a lazy list's items call (LazyItemScope, index, composer, changed): kind 1
 * shows the [first] list's entry at the index, tapped through [third]; kind 2 shows the [first]
 * match list's entry at the index.
 */
class RowContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = index as Int
        val item = (first as List<*>)[position]
        val onClick = if (kind == 1) third as Function1<*, *>? else null
        val content: @Composable () -> Unit = { RowLabels.Row(item, onClick) }
        composableLambdaInstance(2039820996, true, content).invoke(composer as Composer, changed as Int)
        return Unit
    }
}

/**
 * The row content of a lazy list's items call: kind 5 shows the [items] entry at the index and
 * taps it through [onClick] (ActionRouter kind 7, [second] is the feature kind); kind 8 hands the
 * entry to the [second] PageRenderer and shows it the same way (ActionRouter's else branch).
 */
class ListRowLambda(
    private val items: Any?,
    private val second: Any?,
    private val onClick: Function1<*, *>?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = (items as List<*>)[index as Int]
        if (kind == 8) {
            (second as PageRenderer).onShown(item)
        }
        val content: @Composable () -> Unit = { RowLabels.Row(item, onClick) }
        composableLambdaInstance(802480018, true, content).invoke(composer as Composer, changed as Int)
        return Unit
    }
}

/** The row content of ActionRouter kind 19: the entry at the index, followed by the given [content] block. */
class EntryRowLambda(
    private val entries: List<*>,
    private val content: ComposableBlock,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = entries[index as Int]
        val block: @Composable () -> Unit = {
            Column {
                RowLabels.Row(item, null)
            }
        }
        val uiComposer = composer as Composer
        composableLambdaInstance(2039820996, true, block).invoke(uiComposer, changed as Int)
        content.invoke(uiComposer, 0)
        return Unit
    }
}

/** What ActionRouter's else branch hands each shown page entry (ListRowLambda kind 8). */
fun interface PageRenderer {
    fun onShown(entry: Any?)
}

/** The schedule list's header and footer rows (ActionRouter kind 5): space above and below the matches. */
object ScheduleSingletons {
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(12.dp)) }

    @JvmField
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(40.dp)) }
}

/** An action on [activity] that the player dialog's view model task runs: kind 8 closes the activity. */
class ActivityAction(private val kind: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> activity.finish()
            else -> throw IllegalStateException("ActivityAction kind $kind")
        }
    }
}

/** What the short-drama player's view tells ActionRouter kind 13: the states it reacts to are all [Prepared]. */
typealias ShortDramaState = Prepared

/** A new media to load: the [source] view, its [metadata], [mediaId] and the [mediaItem] itself. */
data class ShortDramaErrorState(
    val source: Any?,
    val metadata: MediaMetadata?,
    val mediaId: Any,
    val mediaItem: MediaItem,
) : Prepared

/** The player is released: its video and subtitle views are detached. */
data object ShortDramaClearedState : Prepared

/** The short-drama player as ActionRouter kind 13 drives it, over the Media3 [player]. */
class PlayerControl(@JvmField val player: Player) {
    @JvmField
    var mediaId: String? = null

    /** The media item the player was last handed (null before any; DispatchAction kind 25 reads it). */
    @JvmField
    val mediaState = kotlinx.coroutines.flow.MutableStateFlow<MediaItem?>(null)

    fun setMediaId(id: String) {
        mediaId = id
    }

    /** Ready: playback starts. */
    fun showReady() {
        player.play()
    }

    /** Idle: playback pauses. */
    fun showIdle() {
        player.pause()
    }
}

/** The media commands of ActionRouter kind 13 (the compiled default-argument forms: the last Int is the mask). */
object PlayerCommands {
    /** Loads [mediaItem] (under the control's media id when it has one) and prepares the player. */
    @JvmStatic
    fun setMedia(player: PlayerControl, mediaItem: MediaItem, a: Any?, b: Any?, c: Any?, d: Any?, mask: Int) {
        val id = player.mediaId
        val item = if (id != null) mediaItem.buildUpon().setMediaId(id).build() else mediaItem
        player.player.setMediaItem(item)
        player.player.prepare()
        player.mediaState.value = item
    }

    /** Puts [metadata] on the current media item; [playWhenReady] is applied with it. */
    @JvmStatic
    fun applyMetadata(player: PlayerControl, metadata: MediaMetadata, playWhenReady: Boolean, mask: Int) {
        val current = player.player.currentMediaItem ?: return
        player.player.replaceMediaItem(player.player.currentMediaItemIndex, current.buildUpon().setMediaMetadata(metadata).build())
        player.player.playWhenReady = playWhenReady
    }
}

/** ActionRouter kind 14's open mode: the url is opened directly. */
object DirectOpenMode : DimensionPair(0, 0, 0)

/** ActionRouter kind 14's toggle mode: the url's channel is picked or unpicked in the multi-view list. */
object ToggleMode : DimensionPair(1, 0, 0)

/** The banner row of ActionRouter kind 0 (BannerLambda kind 5): one row, tapping it calls [render]'s onClick. */
object CategoryBannerRow {
    @JvmStatic
    fun render(onClick: Function1<*, *>?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { RowLabels.Row(null, onClick) }
        composableLambdaInstance(-2044219059, true, content).invoke(composer, changed)
    }
}
