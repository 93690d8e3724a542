// Names of share p10d: parents of event/state families and served library types under the tree's names.
package unnamed

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

interface AnnotationMarker
interface AnnotationItem
typealias IntOffset = androidx.compose.ui.unit.IntOffset
typealias Offset = androidx.compose.ui.geometry.Offset
typealias PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass
typealias Shape = androidx.compose.ui.graphics.Shape
typealias Shadow = androidx.compose.ui.graphics.Shadow
typealias FontFamily = androidx.compose.ui.text.font.FontFamily
typealias WorkConstraints = androidx.work.Constraints
typealias EasingType = androidx.work.BackoffPolicy
typealias MenuTooltipState = MainTooltipState
typealias LoadType = androidx.paging.LoadType

interface QnaEvent
interface FaqCommand
abstract class QuotaEvent
abstract class UpdateUiEvent
interface HomeOverlayAction
interface AuthGateAction
interface DownloadsDialogState
interface UpdateCheckResult
interface UpdateDetailState
interface WebViewCommand
abstract class JsToNativeAction
interface BoardFeedState
abstract class BaseDialogEvent
interface AccountUiEvent
interface PlayerEvent
interface LoginState
interface ShortDramaFeedType

abstract class CrossAxisAlignment {
    abstract fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
}

val FontWeight.Companion.Regular: FontWeight get() = Normal

data class TextStyleScale(val fontSize: TextUnit, val fontWeight: FontWeight, val isAccessibility: Boolean)

object TextStyleScales {
    fun of(fontSize: TextUnit, itemState: FontWeight, isAccessibility: Boolean) = TextStyleScale(fontSize, itemState, isAccessibility)
}
typealias ShortsCardItemBase = TitledDataHolder
typealias SerializedKey = com.google.gson.annotations.SerializedName
typealias PlaybackScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias LocalState = Any

interface UiBandItem
interface WrapperOwner { fun wrapper(): Any? }

interface ThreadStateElement : kotlin.coroutines.CoroutineContext.Element {
    fun setValue(state: Any?)
    fun swapValue(): Any?
}

class CompletedResult(code: Int) : ResultWrapper(code)

enum class VodDetailTab { EPISODES, RECOMMEND, RELATED_CLIP, RELATED_SHORTS }
enum class PickLabelStyle { PICK }

object ThrowHelpers {
    fun noSuchElement(): Nothing = throw NoSuchElementException()
}

typealias TrackingResult = retrofit2.Response<Unit>
interface VodDetailRelatedUiState
interface StateRepository
interface DialogAction
interface ExternalIntent
interface WebViewRequest
