// Pieces the Compose files of bin K1 (session 25) name: the pre-release detail fragment's screen and
// observers (HiltComposeFragment3), ComposeLambda4's shorts row, menu entry and drawable cases, and
// ComposeLayoutKt's lifecycle state, layout init, text field and content box parts. Typed from their callers.
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

// HiltComposeFragment3: the pre-release page's detail section.

/** The pre-release detail section: the activity's loaded content info (DetailSection), nothing before it loads. */
@Composable
fun FragmentScreen(fragment: HiltComposeFragment3) {
    val info = fragment.getSessionViewModel().contentInfo.collectAsState().value
    if (info is GetContentInfoSuccess) {
        DetailSection(info, Modifier, currentComposer, 0)
    }
}

/** Hands each content info the page loads to the fragment (UiEventCollector 0: whether it has media items). */
suspend fun observeFeatureState(fragment: HiltComposeFragment3) {
    fragment.getSessionViewModel().contentInfo.collect(UiEventCollector(fragment, 0))
}

/** Shows the fragment's view only while the loaded content has media items. */
suspend fun observePlayerState(fragment: HiltComposeFragment3) {
    fragment.getFocusViewModel().hasItemsFlow.collect { hasItems -> fragment.view?.isVisible = hasItems }
}

// ComposeLambda4.

/** An entry of the shorts feed. */
interface ShortsEntry

/** A feed entry that is a short video page. */
data class ShortsVideoEntry(val page: ShortsPageItem) : ShortsEntry

/** The host whose callbacks a shorts row runs (ShortsCallback's fragment). */
typealias ShortsController = ShortsFragment

/** A text menu's entry (ComposeLambda4 kind 3 shows it as a TextMenuEntry). */
typealias MenuEntry = TextMenuEntry

/** A text menu entry's tap (ComposeLambda4 kind 3): hands [callback] the empty selection text. */
fun CallbackAdapter(callback: (String) -> Unit, kind: Int): () -> Unit = { callback("") }

object ShortsItemComposables {
    /** A shorts video row: its program title and title, [onOpen] on a tap, [onClose] on the close button. */
    @JvmStatic
    fun ShortsItem(entry: ShortsVideoEntry, onOpen: Function0<Unit>, onClose: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        restartGroup(-1301020001, composer, changed) {
            Column((modifier ?: Modifier).fillMaxWidth().clickable { onOpen() }.padding(16.dp)) {
                entry.page.programTitle?.let { Text(it) }
                entry.page.title?.let { Text(it) }
                TextButton(onClick = { onClose() }) { Text("닫기") }
            }
        }
}

/** Draws a drawable (ComposeLambda4 kind 8) as an image with [contentDescription]. */
class DrawableRenderer(@JvmField val contentDescription: String?) {
    fun Render(drawable: Drawable, composer: Composer, changed: Int) = restartGroup(-1301020002, composer, changed) {
        Image(BitmapPainter(drawable.toBitmap().asImageBitmap()), contentDescription)
    }
}

// ComposeLayoutKt.rememberStableState.

/** Keeps [holder] at [owner]'s current lifecycle state while the effect lives (kind 25). */
class ObserverLambda(
    private val kind: Int,
    private val owner: LifecycleOwner,
    private val holder: androidx.compose.runtime.MutableState<Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event -> holder.value = event.targetState }
        holder.value = owner.lifecycle.currentState
        owner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() = owner.lifecycle.removeObserver(observer)
        }
    }
}

/** Waits (kind 24) until [holder]'s lifecycle state reaches [state]; relaunched when [state] changes. */
class EffectLambda(
    private val holder: androidx.compose.runtime.MutableState<Any?>,
    private val state: Lifecycle.State,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { holder.value }.first { (it as? Lifecycle.State)?.isAtLeast(state) == true }
    }
}

/** The layout node's reconcile step (kind 7): the node keeps what its setters applied. */
class UnitSetterLambda(private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, unit: Any?) = Unit
}

/** What a newly inserted layout node is set up with (ScaffoldContent): its composite key hash reset to 0 (kind 1). */
class NodeInitializer(private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(node: Any?) = (NodeSetters.setCompositeKeyHash as (Any?, Any?) -> Unit).invoke(node, 0)
}

/** Runs [initializer] on the node when it is first inserted (kind 8). */
class InitializerLambda(private val initializer: (Any?) -> Unit, private val kind: Int, private val flags: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, unit: Any?) = initializer(node)
}

// ComposeLayoutKt.ControlledField and TextFieldWithLabel.

/** A text field's value (text and selection). */
typealias FieldValue = TextFieldValue

/** A text field's keyboard options. */
typealias FieldOptions = KeyboardOptions

/** ControlledField's change handler (kind 1): hands each edited value to [content] when it takes one. */
class FieldChangeLambda(private val kind: Int, private val state: Any?, private val content: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (content as? Function1<Any?, Any?>)?.invoke(value)
    }
}

object InputControls {
    /** A text field showing [value] with [options]; each edit goes to [onChange]. */
    @JvmStatic
    fun field(
        modifier: Modifier, value: FieldValue?, options: FieldOptions, readOnly: Boolean, a: Any?, b: Any?, c: Any?,
        singleLine: Boolean, d: Any?, onChange: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = restartGroup(-1301020003, composer, changed) {
        @Suppress("UNCHECKED_CAST")
        BasicTextField(value ?: TextFieldValue(), { (onChange as Function1<Any?, Any?>).invoke(it) }, modifier, readOnly = readOnly, keyboardOptions = options, singleLine = singleLine)
    }
}

/** A labelled text field's text. */
typealias EditorState = TextFieldValue

/** What a labelled text field keeps: the last value per label and its last text layout. */
class EditorModel {
    val values = HashMap<String, TextFieldValue>()
    var layout: TextLayoutResult? = null
}

/** A labelled field's edit: stored under [label] in [controller], then handed to [onChange]. */
class TextFieldLambda(
    private val onChange: Function1<*, *>,
    private val state: EditorState?,
    private val controller: EditorModel,
    private val label: String,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (value is TextFieldValue) controller.values[label] = value
        (onChange as Function1<Any?, Any?>).invoke(value)
    }
}

/** Keeps the field's text layout in [controller] (kind 22). */
class TextFieldStateLambda(private val controller: EditorModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(layout: Any?) {
        controller.layout = layout as? TextLayoutResult
    }
}

/** A text field showing [state], edits to [onValue], its text layout to [onLayout]. */
fun InputWidgets.textField(
    state: EditorState?, modifier: Modifier, a: Any?, b: Any?, onValue: Function1<*, *>, onLayout: Function1<*, *>,
    minHeight: Float, c: Any?, composer: Composer, changed: Int, defaults: Int,
) = restartGroup(-1301020004, composer, changed) {
    @Suppress("UNCHECKED_CAST")
    BasicTextField(
        state ?: TextFieldValue(),
        { (onValue as Function1<Any?, Any?>).invoke(it) },
        modifier,
        onTextLayout = { (onLayout as Function1<Any?, Any?>).invoke(it) },
    )
}

// ComposeLayoutKt.ContentBox.

/** ContentBox's body: [title] in the packed [color], moved down by [offset] dp; a tap runs [onClick]. */
class ContentBoxBody(
    private val modifier: Modifier?,
    private val onClick: Function0<*>,
    private val model: ContentModel?,
    private val title: String?,
    private val offset: Float,
    private val color: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = restartGroup(-1301020005, composer, changed) {
        Box((modifier ?: Modifier).offset(y = offset.dp).clickable { onClick.invoke() }) {
            Text(title.orEmpty(), color = Color(color.toULong()))
        }
    }
}

// ComposeLambdaDispatcher 6.

/** The root content's semantics (kind 11): its test tags are exposed as resource ids, as the screens' testTag calls expect. */
class EventDispatcher2(private val kind: Int) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}

// ComposeLayoutKt.SurfaceContainer: a leaf layout node that fills its constraints and shows what its modifier chain draws.

/** What a surface container shows: the modifier chain (background, drawing) of its node. */
typealias ViewContent = Modifier

/** The applier that layout nodes are composed under. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>

/** A node factory (kind 5): the node [factory] makes. */
class NodeFactoryLambda(private val kind: Int, private val factory: Function0<*>) : () -> Any? {
    override fun invoke(): Any? = factory.invoke()
}

object ViewSetters {
    /** A leaf node that takes the whole space it is offered (its minimum along an unbounded axis). */
    private val fillPolicy = androidx.compose.ui.layout.MeasurePolicy { _, constraints ->
        layout(
            if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth,
            if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight,
        ) {}
    }

    /** Sets a surface container's content: the fill policy and the content's modifier chain. */
    @JvmField
    val content: (Any?, ViewContent?) -> Unit = { node, content ->
        @Suppress("UNCHECKED_CAST")
        (NodeSetters.setMeasurePolicy as (Any?, Any?) -> Unit).invoke(node, fillPolicy)
        @Suppress("UNCHECKED_CAST")
        (NodeSetters.setModifier as (Any?, Any?) -> Unit).invoke(node, content ?: Modifier)
    }
}

// ComposeHelpers.adaptiveSheet.

/**
 * The adaptive sheet's content: the sheet host of [sheet] in [modifier]; a pick goes to [onAction],
 * dismissing clears the sheet's content.
 */
fun SheetContentLambda(modifier: Modifier, sheet: SheetModel, onAction: Function1<Any?, Unit>): (Composer, Int) -> Unit =
    { composer, changed ->
        ListUtils.SheetHost(sheet, modifier, { sheet.content.value = null }, onAction, composer, 0)
    }

// ComposeLambdaDispatcher 22: the home top bar's login button.

/** The home screen's login tap (kind 4): opens the login screen, which returns to the main activity. */
class ActionButtonHandler(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity() as net.cj.cjhv.gs.tving.presentation.root.MainActivity
        activity.openLogin(activity.javaClass.name)
    }
}

// ComposeLambdaDispatcher 19: a media banner.

/** A media banner item: [content] is the banner image's URL. */
data class MediaItem2(@JvmField val content: String?)

/** The banner of a media item: its image across the width of [modifier]. */
fun ComposeBannerUi.banner(changed: Int, composer: Composer, modifier: Modifier?, content: String?) =
    restartGroup(-1301020006, composer, changed) {
        coil.compose.AsyncImage(
            model = content,
            contentDescription = null,
            modifier = (modifier ?: Modifier).fillMaxWidth(),
            contentScale = androidx.compose.ui.layout.ContentScale.FillWidth,
        )
    }

// ComposeLambdaDispatcher 26: a screen made of sections.

/** A screen whose content is a list of sections, each a composable of (Composer, changed). */
interface ComposeHolderU {
    val sections: List<Function2<Composer, Int, Any?>>
}

object ScreenSections {
    /** The holder's sections in a column, in order. */
    @JvmStatic
    fun render(holder: ComposeHolderU, composer: Composer, changed: Int) = restartGroup(-1301020007, composer, changed) {
        Column {
            for (section in holder.sections) section.invoke(currentComposer, 0)
        }
    }
}

// ComposeSwitchLambda 2: a strip of selectable items.

/** A selection source that keeps the picked index (ComposeSwitchLambda 2 reads it as a state). */
interface SelectionViewModel {
    val selectedIndex: kotlinx.coroutines.flow.StateFlow<Int>
    fun select(index: Int)
}

/** A pick in the strip (kind 29): the source selects the index. */
class SelectLambda(private val source: SelectionSource, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(index: Any?) = (source as SelectionViewModel).select((index as Number).toInt())
}

/** The strip's label of each item (kind 28): the item's title or text; the [selection]'s index shows its chosen item. */
fun ItemContentLambda(selection: ItemSelection, kind: Int): (Any?, Any?) -> Any? = { item, index ->
    val shown = if (index == selection.index) selection.item else item
    (shown as? TitledItem)?.title ?: shown.toString()
}

object ItemStrip {
    /** The items as scrollable tabs labelled by [itemContent]; [selectedIndex] is highlighted and a tap goes to [onSelect]. */
    @JvmStatic
    fun render(
        items: List<*>, selectedIndex: Int, onSelect: Function1<Any?, Any?>, style: Any?, modifier: Modifier?,
        itemContent: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int,
    ) = restartGroup(-1301020008, composer, changed) {
        if (items.isNotEmpty()) androidx.compose.material3.ScrollableTabRow(selectedTabIndex = selectedIndex.coerceIn(0, items.size - 1), modifier = modifier ?: Modifier) {
            items.forEachIndexed { index, item ->
                androidx.compose.material3.Tab(
                    selected = index == selectedIndex,
                    onClick = { onSelect(index) },
                    text = { Text(itemContent(item, index).toString()) },
                )
            }
        }
    }
}

// ComposeHelpers.stickyHeaderEffect: the live detail's sticky header (its tab) and its channel options.

/** The live detail section that the sticky header shows: the live meta tab. */
typealias DetailSection = LiveMetaTabType

/** A channel choice of the live detail's header. */
interface ChannelOption {
    val id: String?
    val selected: Boolean
}

/** Reloads the detail when the header's section or selected channel changes (kind 2). */
class HeaderEffectBlock(private val viewModel: DetailViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onIntent(LoadDetail)
}
