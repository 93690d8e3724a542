// The parts that FlowLifecycleUtils' composables call: the live card's image, time bar, badge and title, the live
// list's scaffold, header and filters, the confirm dialog, the chat status and banner contents, the lifecycle box's
// view, the search suggestions and the send button's states.
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.ralromex.core.domain.home.model.LabelVo

/** The live card's image parts. */
object ContentImages {
    /** The card's thumbnail. */
    @JvmStatic fun Thumbnail(changed: Int, composer: Composer, modifier: Modifier, imageUrl: String, crop: Boolean) =
        composeBody(1830046951, composer, changed) {
            coil.compose.AsyncImage(
                imageUrl, null, modifier,
                contentScale = if (crop) androidx.compose.ui.layout.ContentScale.Crop else androidx.compose.ui.layout.ContentScale.Fit,
            )
        }

    /** How far the broadcast from [start] to [end] has run, as a thin bar. */
    @JvmStatic fun TimeProgress(start: Long, end: Long, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(1830132294, composer, changed) {
            val now = System.currentTimeMillis()
            val fraction = if (end > start) ((now - start).toFloat() / (end - start)).coerceIn(0f, 1f) else 0f
            LinearProgressIndicator({ fraction }, modifier.fillMaxWidth().height(2.dp))
        }
}

/** Epoch times as the cards read them. */
object TimeFormats {
    /** The epoch milliseconds of [epoch], given in seconds or milliseconds. */
    @JvmStatic fun fromEpoch(epoch: Long): Long = if (epoch in 1..99_999_999_999L) epoch * 1000 else epoch
}

/** The live badge. */
object Badges {
    @JvmStatic fun LiveBadge(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, unused: Any?) =
        composeBody(1830496141, composer, changed) {
            Text("LIVE", modifier.background(Color.Red).size(32.dp, 16.dp), color = Color.White, style = TextStyle(fontSize = androidx.compose.ui.unit.TextUnit(10f, androidx.compose.ui.unit.TextUnitType.Sp)))
        }
}

/** A title led by its label's badges. */
object LabelViews {
    @JvmStatic fun LabeledTitle(
        label: LabelVo, title: String, style: TextStyle, modifier: Modifier?, overflow: Int, maxLines: Int, color: Long, fontSize: Long,
        letterSpacing: Long, softWrap: Boolean, lineHeight: Long, underline: Boolean, background: Long, onLayout: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(1830573021, composer, changed) {
        Row(modifier ?: Modifier) {
            BadgeViews.badges(BadgeViews.badgeState(label, false, 0), null, null, currentComposer, 0, 6)
            Text(title, color = Color(color.toULong()), maxLines = maxLines, style = style)
        }
    }
}

/** The live list's views. */
object StatusViews {
    /** The card's playing mark. */
    @JvmStatic fun PlayingIndicator(modifier: Modifier?, composer: Composer, changed: Int) =
        composeBody(1830046952, composer, changed) { Box((modifier ?: Modifier).size(16.dp).background(Color.Red)) }

    /** The list screen: its header, filters and items (or a loading mark), and its footer. */
    @JvmStatic fun ListScaffold(
        modifier: Modifier?, loading: Boolean, items: List<*>, header: ComposableLambda, onBack: Function0<Unit>, title: Any?, actions: Any?,
        emptyContent: Any?, filters: ComposableLambda, itemContent: Any?, footer: ComposableLambda, stickyHeader: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(-190532053, composer, changed) {
        Column(modifier ?: Modifier.fillMaxSize()) {
            header.invoke(currentComposer, 0)
            filters.invoke(currentComposer, 0)
            footer.invoke(currentComposer, 0)
            if (loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                LazyColumn { items(items) { Text(it.toString()) } }
            }
        }
    }
}

/** The live list's header: its title; a tap hides the keyboard and selects the first item. */
class ListHeaderContent(
    private val keyboard: SoftwareKeyboardController?,
    private val title: String,
    private val onSelect: Function1<Int, Unit>,
    private val scrollOffset: MutableFloatState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-190532054, composer, changed) {
        Text(title, Modifier.fillMaxWidth().clickable {
            keyboard?.hide()
            onSelect(0)
        })
    }
}

/** The live list's filters: one chip per category; a tap makes it the selected one in the list's state. */
class FilterContent(private val kind: Int, private val filters: List<*>, private val state: LiveListPlayerState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(1339899750, composer, changed) {
        LazyRow {
            items(filters) { filter ->
                val category = filter as CategoryModel
                Text(category.title, Modifier.clickable {
                    state.filters.value = filters.map { (it as CategoryModel).copy(isSelected = it == category) }
                })
            }
        }
    }
}

/** A dialog window over the screen while [visible]. */
object DialogHost {
    @JvmStatic fun show(
        visible: Boolean, onDismiss: Function0<Unit>, width: Float, height: Float, properties: Any?, content: ComposableLambda,
        composer: Composer, changed: Int,
    ) = composeBody(292700656, composer, changed) {
        if (visible) Dialog(onDismissRequest = { onDismiss() }) { content.invoke(currentComposer, 0) }
    }
}

/** The confirm dialog's content: the message, the optional action, the toggle, and the close and positive buttons. */
class ConfirmDialogContent(
    private val message: String,
    private val action: Function0<Unit>?,
    private val actionLabel: String?,
    private val onDismiss: Function0<Unit>,
    private val disabled: Boolean?,
    private val showToggle: Boolean,
    private val positiveAction: Function0<Unit>,
    private val closeAction: Function0<Unit>,
    private val toggleAction: Function0<Unit>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(292700657, composer, changed) {
        Column(Modifier.background(Color.White)) {
            Text(message)
            if (action != null && actionLabel != null) Text(actionLabel, Modifier.clickable { action() })
            if (showToggle) Text(if (disabled == true) "\u2611" else "\u2610", Modifier.clickable { toggleAction() })
            Row {
                Text(androidx.compose.ui.res.stringResource(android.R.string.cancel), Modifier.clickable { closeAction() })
                Text(androidx.compose.ui.res.stringResource(android.R.string.ok), Modifier.clickable { positiveAction() })
            }
        }
    }
}

/** The chat status's content: a tap asks for the chat (true). */
class ChatStatusContent(private val state: PlayerState4, private val onAction: Function1<Boolean, Unit>, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeBody(1742352792, composer, changed) {
        Box(Modifier.clickable { onAction(true) }) { Text(state.mediaCode) }
    }
}

/** The status banner's content: its title; a tap continues (true). */
class StatusBannerContent(private val timestamp: Long, private val title: String?, private val onAction: Function1<Boolean, Unit>) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeBody(-2000084963, composer, changed) {
        Text(title ?: "", Modifier.clickable { onAction(true) })
    }
}

/** Makes the lifecycle box's placeholder view. */
abstract class ViewFactoryRef : (Any?) -> Any?

class ViewFactory private constructor() : ViewFactoryRef() {
    override fun invoke(context: Any?): Any? = View(context as Context)

    companion object {
        @JvmField val INSTANCE = ViewFactory()
    }
}

/** On each view update, tells onToggle whether the lifecycle is resumed. */
class ViewUpdate(private val onToggle: Function1<Boolean, Unit>, private val resumed: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        onToggle(resumed.value as Boolean)
        return Unit
    }
}

/** Where the search suggestions come from. */
fun interface SuggestionSource {
    fun suggestions(): List<String>
}

/** The suggestions as label rows; a tap hands the text and position to onItem. */
class SuggestionItems(private val source: SuggestionSource, private val onItem: Function2<Any?, Any?, Any?>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val suggestions = source.suggestions()
        scope.items(suggestions.size) { index ->
            FlowLifecycleUtils.ClickableLabel(suggestions[index], index, onItem, currentComposer, 0)
        }
    }
}

/** A label's tap: hands its text and position to onClick. */
class LabelClick(private val onClick: Function2<Any?, Any?, Any?>, private val text: String, private val index: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick(text, index)
    }
}

/** Whether the send button can send, and its tint. */
sealed class SendButtonState {
    /** The tint, as a packed colour. */
    abstract fun tintColor(composer: Composer): Long
}

/** Sending is possible. */
object SendEnabled : SendButtonState() {
    override fun tintColor(composer: Composer): Long = Color.Red.value.toLong()
}

/** Nothing to send. */
object SendDisabled : SendButtonState() {
    override fun tintColor(composer: Composer): Long = Color.Gray.value.toLong()
}

/** A view's attributes by name, as a layout describes them (none when null). */
class ViewAttributes(val attributes: Map<String, Any?>?)
