@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
// The talk screen's input and list parts, the live labels' click handler and the message cards that
// ComposeLayoutHelper's composables call, in the compiled calling form (an explicit Composer and change flags).
package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.ralromex.core.domain.authgate.model.AuthGate

/** Handles a tap on the live label. */
fun interface LiveClickHandler {
    fun onLiveLabelClick()
}

/** The live label's click handler, as the screen around it provides it (none by default). */
object ClickHandlerProvider {
    @JvmField val local: ProvidableCompositionLocal<LiveClickHandler?> = staticCompositionLocalOf { null }

    @JvmStatic fun current(composer: Composer): LiveClickHandler? = composer.consume(local)
}

/** The live label's tap: runs the provided handler, if any. */
class HandlerClickLambda(private val handler: LiveClickHandler?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        handler?.onLiveLabelClick()
    }
}

/** A click that runs its action (a Function0, or a Function1 given the event); kind tells the merged lambdas apart. */
class ClickLambda(private val kind: Int, private val action: Function<*>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (action is Function0<*>) action.invoke() else (action as (Any?) -> Any?).invoke(p1)
    }
}

/** Where a page loader gets its pages. */
fun interface LoaderSource {
    fun load(page: Int): List<Any?>
}

/** A page loader's settings: its kind, page size, source, content padding and whether it loads on start. */
class LoaderSpec(val kind: Int, val size: SizeSpec, val source: LoaderSource, val padding: () -> PaddingValues, val loadOnStart: Boolean)

/** The loaders' default content padding (none). */
class ConfigFactory(private val kind: Int) : () -> PaddingValues {
    override fun invoke(): PaddingValues = PaddingValues(0.dp)
}

/** A composition local created from its default's factory. */
fun LocalKey(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)

/** The state holder factory's default: none until the screen provides one. */
class LocalDefaultLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** Cached content lambdas that draw nothing of their own. */
class LambdaBodyOne(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}

class LambdaBodyTwo(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}

/** A cubic Bézier easing curve. */
typealias CubicCurve = CubicBezierEasing

/** The talk room's messages. */
class TalkListState(val messages: List<Any?>)

/** The overlays that can cover the talk room. */
enum class TalkOverlay { MAIN }

object TalkOverlays {
    @JvmField val MAIN = TalkOverlay.MAIN
}

/** Where the talk input sits: the bottom padding, the container's width and bottom, and the keyboard's top. */
data class TalkInputLayout(val bottomPadding: Float, val width: Int, val bottom: Int, val imeTop: Int)

/** The talk input's modes. */
enum class TalkMode { IDLE, TYPING }

object TalkModes {
    @JvmField val IDLE = TalkMode.IDLE
}

/** The talk input's state: whether the keyboard is open, which makes the mode typing. */
class TalkInputState {
    val keyboardOpen: MutableState<Boolean> = mutableStateOf(false)

    fun isKeyboardOpen(): Boolean = keyboardOpen.value

    fun currentMode(): TalkMode = if (keyboardOpen.value) TalkMode.TYPING else TalkMode.IDLE
}

object TalkLocals {
    @JvmField val inputState: ProvidableCompositionLocal<TalkInputState> = staticCompositionLocalOf { TalkInputState() }
}

/** What the talk room's controls ask for. */
sealed class TalkScreenAction {
    data object JumpToLatest : TalkScreenAction()
    data object CloseOverlay : TalkScreenAction()
    data object InputDismissed : TalkScreenAction()
    data class OpenGate(val index: Int) : TalkScreenAction()
}

/** A talk control's tap (kinds 17 jump to latest, 18 close the overlay). */
class TalkActionLambda(private val onEvent: Function1<Any?, Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() = onEvent(if (kind == 17) TalkScreenAction.JumpToLatest else TalkScreenAction.CloseOverlay)
}

/** Keeps the container's measured width and height. */
class SizeCaptureLambda(private val width: MutableIntState, private val height: MutableIntState, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        width.intValue = coordinates.size.width
        height.intValue = coordinates.size.height
    }
}

/** Writes a measured int into its state. */
class IntUpdateLambda(private val kind: Int, private val state: MutableIntState) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.intValue = value as Int
    }
}

/** Places the popup's bottom at the animated y. */
class BottomOffsetProvider(private val bottomY: State<*>) : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
        IntOffset(anchorBounds.left, (bottomY.value as Number).toInt() - popupContentSize.height)
}

/** The input popup's dismissal: drops the pending reply and text, releases the focus, closes it and tells the room. */
class TalkInputDismiss(
    private val pendingReply: MutableState<Any?>,
    private val pendingText: MutableState<Any?>,
    private val onEvent: Function1<Any?, Unit>,
    private val keyboardFocus: MutableState<Any?>,
    private val closeRequested: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        pendingReply.value = null
        pendingText.value = null
        keyboardFocus.value = false
        closeRequested.value = true
        onEvent(TalkScreenAction.InputDismissed)
    }
}

/** A popup's properties: focusable and dismissed by back as asked. */
fun PopupOptions(mask: Int, focusable: Boolean, dismissOnBackPress: Boolean): PopupProperties =
    PopupProperties(focusable = focusable, dismissOnBackPress = dismissOnBackPress)

object Popups {
    @JvmStatic fun popup(provider: PopupPositionProvider, onDismiss: Function0<*>, properties: PopupProperties, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-1296978041, composer, changed) {
            Popup(provider, { onDismiss.invoke() }, properties) { content.invoke(currentComposer, 0) }
        }
}

/** The talk input: a text field of [width] px; send hands the text to onSend and clears it. Its height goes to onHeightChanged. */
class TalkInputPopupContent(
    private val density: Density,
    private val pendingText: MutableState<Any?>,
    private val pendingReply: MutableState<Any?>,
    private val keyboardFocus: MutableState<Any?>,
    private val focus: FocusRequester,
    private val width: Int,
    private val showHint: Boolean,
    private val onHeightChanged: Function1<Any?, Unit>,
    private val inputState: TalkInputState,
    private val inputEnabled: Boolean,
    private val gate: AuthGate,
    private val onSend: Function1<Any?, Unit>,
    private val hint: String,
    private val closeRequested: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-1296978042, composer, changed) {
        val text = pendingText.value as String? ?: ""
        Row(Modifier.width(with(density) { width.toDp() }).onSizeChanged { onHeightChanged(it.height) }) {
            Box(Modifier.weight(1f)) {
                BasicTextField(
                    text, { pendingText.value = it },
                    Modifier.fillMaxWidth().focusRequester(focus).onFocusChanged {
                        keyboardFocus.value = it.isFocused
                        inputState.keyboardOpen.value = it.isFocused
                    },
                    enabled = inputEnabled,
                )
                if (text.isEmpty() && (showHint || inputEnabled)) Text(hint)
            }
            Text(
                "\u2191",
                Modifier.padding(8.dp).clickable(inputEnabled && text.isNotBlank()) {
                    onSend(text)
                    pendingText.value = null
                    pendingReply.value = null
                },
            )
        }
    }
}

/** The overlay over the talk room; a tap closes it. */
object TalkOverlayViews {
    @JvmStatic fun overlay(overlay: TalkOverlay, onClose: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(192599587, composer, changed) { Box(modifier.clickable { onClose.invoke() }) }
}

/** The talk room's message list, clear of [bottomPadding] dp at its end. */
object TalkMessageList {
    @JvmStatic fun messages(state: TalkListState, onEvent: Function1<Any?, Unit>, onSend: Function1<Any?, Unit>, bottomPadding: Float, composer: Composer, changed: Int) =
        composeBody(192882183, composer, changed) {
            LazyColumn(contentPadding = PaddingValues(bottom = bottomPadding.dp)) {
                items(state.messages) { Text(it.toString()) }
            }
        }
}

object TalkButtons {
    /** The button that jumps to the latest message. */
    @JvmStatic fun jumpButton(changed: Int, composer: Composer, modifier: Modifier, onClick: Function0<*>) =
        composeBody(193196678, composer, changed) { Box(modifier.size(40.dp).clickable { onClick.invoke() }) { Text("\u2193") } }
}

/** The banner of the talk gate's requirement at [index]; a tap asks to open it. */
object GateBanners {
    @JvmStatic fun banner(gate: AuthGate, index: Int, expanded: Boolean, onEvent: Function1<Any?, Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(193644473, composer, changed) { Box(modifier.clickable { onEvent(TalkScreenAction.OpenGate(index)) }) }
}

/** The toggle's semantics: a button. */
class RoleSemanticsLambda(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}

object MotionHelpers {
    /** A box that [onClick] runs on a tap, at least [minHeight] dp high, around [content]. */
    @JvmStatic fun pressableBox(
        onClick: Function0<*>, interactions: PressSource, modifier: Modifier, enabled: Boolean, minWidth: Float, minHeight: Float,
        indication: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(85238355, composer, changed) {
        Box(modifier.heightIn(min = minHeight.dp).clickable(interactions, null, enabled) { onClick.invoke() }) { content.invoke(currentComposer, 0) }
    }
}

/** The themed toggle's content: its text in the resolved colours, inside its border. */
class ToggleContent(
    private val height: Float,
    private val shape: Shape,
    private val interactions: PressSource,
    private val colors: ResolvedToggleColors,
    private val text: String?,
    private val padding: PaddingValues,
    private val textSize: Float,
    private val borderWidth: Float,
    private val borderShape: Shape,
    private val iconWidth: Float,
    private val selected: Boolean,
    private val labelSize: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(85238356, composer, changed) {
        Box(
            Modifier.heightIn(min = height.dp).background(colors.background.value, shape)
                .border(BorderStroke(borderWidth.dp, colors.border.value), borderShape).padding(padding),
        ) {
            Text(text ?: "", color = colors.content.value.copy(alpha = colors.alpha), fontSize = androidx.compose.ui.unit.TextUnit(textSize, androidx.compose.ui.unit.TextUnitType.Sp))
        }
    }
}

/** Which badges a thumbnail shows, in the label's order (the last two unnamed). */
class BadgeFlags(
    val original: Boolean, val only: Boolean, val newEpisode: Boolean, val quickVod: Boolean, val free: Boolean, val totalFree: Boolean,
    val partialFree: Boolean, val subtitle: Boolean, val dubbing: Boolean, val grade18: Boolean, val grade19: Boolean, val tvod: Boolean,
    val flag12: Boolean, val flag13: Boolean, val mask: Int,
)

/** A thumbnail or card: its image or title, width, shape and background, badges, overlay content, and its caption. */
class ThumbnailSpec(
    val title: String?, val subtitle: String?, val label: String?, val image: String?, val width: Float, val rounded: Boolean, val shape: Shape?,
    val background: Long, val badges: BadgeFlags?, val overlay: ComposableLambda?, val footer: Any?, val showOverlay: Boolean, val caption: String?,
    val onClick: Any?, val mask: Int,
)

/** A card's message text. */
class MessageBody(val message: String)

/** A card's plain message text. */
class PlainMessageBody(val message: String)

/** A message's text line. */
class MessageTextLambda(private val message: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(573605179, composer, changed) { Text(message) }
}

/** The "new" badge of a card. */
class BadgeLambda(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-947208341, composer, changed) {
        Box(Modifier.size(6.dp).background(Color.Red, androidx.compose.foundation.shape.CircleShape))
    }
}

/** A card's count. */
class CounterLambda(private val count: Int, private val kind: Int, private val compact: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-993420851, composer, changed) { Text(count.toString()) }
}

object MessageCards {
    /** A titled card: its image and title, the message and action, the counter and badge; a tap runs [onClick]. */
    @JvmStatic fun titledCard(
        card: ThumbnailSpec, body: MessageBody, width: Float, onClick: Function0<*>, modifier: Modifier?, action: String?,
        counter: ComposableLambda, badge: ComposableLambda?, composer: Composer, changed: Int,
    ) = composeBody(848374390, composer, changed) {
        Column((modifier ?: Modifier).width(width.dp).background(Color(card.background.toULong()), card.shape ?: androidx.compose.ui.graphics.RectangleShape).clickable { onClick.invoke() }) {
            if (card.title != null) Text(card.title)
            card.overlay?.invoke(currentComposer, 0)
            Row {
                if (action != null) Text(action)
                counter.invoke(currentComposer, 0)
                badge?.invoke(currentComposer, 0)
            }
        }
    }

    /** An action card: its image and title and the message; a tap runs [onClick]. */
    @JvmStatic fun actionCard(
        card: ThumbnailSpec, body: PlainMessageBody, width: Float, selected: Boolean, onClick: Function0<*>, modifier: Modifier?, action: String?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(474456470, composer, changed) {
        Column((modifier ?: Modifier).width(width.dp).clickable { onClick.invoke() }) {
            if (card.title != null) Text(card.title)
            card.overlay?.invoke(currentComposer, 0)
        }
    }
}
