/*
 * Holds an abstract base type and a companion of unrelated static helpers: a Bundle builder, an
 * argument check, player message resolution, a media item builder, and many composable UI pieces
 * for live player, search, dialog and chat screens. Subclasses of the base type answer position
 * and slope queries at a parameter t by writing into arrays the caller allocates. Every composable
 * follows one sequence: open a restart group, merge the caller's changed bits with local
 * comparisons into a dirty mask, run or skip the body, then register a restart block that calls
 * the function again with changed or 1. buildErrorState and StatusBanner both read a PlayerState4,
 * and buildErrorState calls resolveContinueText for the preview-finished case. ToggleRow draws
 * through PausedAdImage, and SearchHistoryEmpty draws through EmptySearchIcon and
 * RecommendationList. Remembered lambdas and values are rebuilt only when the dirty slots of the
 * inputs they capture report a change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth

import androidx.compose.foundation.clickable

import androidx.compose.runtime.internal.composableLambdaInstance
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.provider.Settings
import android.util.Size
import android.util.SizeF
import android.view.ViewGroup
import androidx.transition.Transition
import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.player.core.domain.player.PlayerError.ApiError
import com.ralromex.player.core.domain.player.PlayerError.MembershipUpgradeRequired
import com.ralromex.player.core.domain.player.PlayerError.NotAllowedToChildren
import com.ralromex.player.core.domain.player.PlayerError.NotAvailableContent
import com.ralromex.player.core.domain.player.PlayerError.NotPlayableContent
import java.io.Serializable
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import net.cj.cjhv.gs.tving.R
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Subclasses supply a label, a scalar evaluate, position and slope queries at a parameter t, an
 * animator factory and a set of time points. The array-taking queries fill the array the caller
 * passes in rather than returning a new one, so one buffer can be reused across calls.
 */
abstract class FlowLifecycleUtils {
    abstract fun getLabel(): String
    abstract fun evaluate(v: Double): Double
    abstract fun getPosition(t: Double, position: DoubleArray)
    abstract fun getFloatPosition(t: Double, position: FloatArray)
    abstract fun getSlope(t: Double): Double
    abstract fun getSlopes(t: Double, slope: DoubleArray)
    /**
     * Returns a Long rather than an Animator object, and both value holders may be null.
     */
    abstract fun createAnimator(sceneRoot: ViewGroup, transition: Transition, startValues: androidx.transition.TransitionValues?, endValues: androidx.transition.TransitionValues?): Long
    abstract fun getTimePoints(): DoubleArray

    companion object {
        /**
         * Holds fourteen entries that are not sorted, and 800 and 400 each appear twice, so an
         * entry's index and its value cannot be used in place of each other.
         */
        @JvmField
        val sizes: IntArray = intArrayOf(2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048)

        /**
         * Created once when the companion loads and shared by every caller. The false argument
         * makes it an untracked composable lambda wrapping EmptyContentLambda(1).
         */
        @JvmField
        val baseCache: ComposableLambda = composableLambdaInstance(148359292, false, EmptyContentLambda(1))

        /**
         * The order is fixed so that a cursor projected with this array yields rowid at index 0
         * and serialized_data at index 4.
         */
        @JvmField
        val tableColumns: Array<String> = arrayOf("rowid", "synced_range_oldest", "synced_range_latest", "synced_range_prev_done", "serialized_data")

        /**
         * Shares the serialized_data column name with tableColumns. A projection built from this
         * array places message at index 0 and serialized_data at index 2.
         */
        @JvmField
        val messageColumns: Array<String> = arrayOf("message", "custom_type", "serialized_data")

        /**
         * Attribute ids read as a group. When they are passed to obtainStyledAttributes, values
         * come back by position, so interpolator is index 0, duration index 1, startDelay index 2
         * and matchOrder index 3. Reordering this array moves those indexes.
         */
        @JvmField
        val transitionAttrs: IntArray = intArrayOf(android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startDelay, android.R.attr.matchOrder)

        /**
         * Each single-attribute array like this one yields its one value at index 0 of a
         * styled-attributes read.
         */
        @JvmField
        val resizeClipAttrs: IntArray = intArrayOf(android.R.attr.resizeClip)

        @JvmField
        val visibilityModeAttrs: IntArray = intArrayOf(android.R.attr.transitionVisibilityMode)

        @JvmField
        val fadingModeAttrs: IntArray = intArrayOf(android.R.attr.fadingMode)

        /**
         * Two ids read together: reparent at index 0 and reparentWithOverlay at index 1.
         */
        @JvmField
        val reparentAttrs: IntArray = intArrayOf(android.R.attr.reparent, android.R.attr.reparentWithOverlay)

        @JvmField
        val slideEdgeAttrs: IntArray = intArrayOf(android.R.attr.slideEdge)

        @JvmField
        val orderingAttrs: IntArray = intArrayOf(android.R.attr.transitionOrdering)

        /**
         * Three angle attributes at indexes 0 to 2, in the order horizontal minimum, vertical
         * minimum, maximum.
         */
        @JvmField
        val angleAttrs: IntArray = intArrayOf(android.R.attr.minimumHorizontalAngle, android.R.attr.minimumVerticalAngle, android.R.attr.maximumAngle)

        @JvmField
        val pathDataAttrs: IntArray = intArrayOf(android.R.attr.patternPathData)

        /**
         * Keys under which the visibility and the center are stored in a transition's captured
         * values. Readers must use these exact strings to find the entries again.
         */
        @JvmField
        val visibilityPropagationKeys: Array<String> = arrayOf("android:visibilityPropagation:visibility", "android:visibilityPropagation:center")

        /**
         * Sizes the Bundle to the number of pairs and copies each pair with the typed put method
         * that matches its runtime value. When a value matches no put method, the key and type are
         * reported and null is returned at once, so a partly filled Bundle is never handed back.
         */
        @JvmStatic
        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle? {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                // The order of the branches decides the put method, because the first match wins.
                // Bundle, CharSequence and the primitive arrays are tested before Parcelable and
                // Serializable, which some of them also are. For example, a String goes to
                // putCharSequence, not putSerializable, and an IntArray goes to putIntArray.
                when (value) {
                    // A null value is stored as a null String, so the key still exists in the
                    // Bundle.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Only object arrays reach this branch, so componentType is non-null. The
                        // element type comes from the array's declared class, not its contents.
                        // For example, an Array<Any> holding only Strings has component type
                        // Object, fails all four checks and is rejected.
                        val componentType = value.javaClass.componentType!!
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            // For any other element type, the element type must itself be
                            // Serializable, and the whole array is then stored as one Serializable
                            // value.
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                ArgumentErrors.report(CommonHelpers.concat("Illegal value array type ", componentType.canonicalName, " for key \"", key, "\""))
                                return null
                            }
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    else -> {
                        // SizeF is the last accepted type. Anything else, such as a plain Object,
                        // is reported with its canonical class name and ends the build with null.
                        if (value !is SizeF) {
                            ArgumentErrors.report(CommonHelpers.concat("Illegal value type ", value.javaClass.canonicalName, " for key \"", key, "\""))
                            return null
                        }
                        bundle.putSizeF(key, value)
                    }
                }
            }
            return bundle
        }

        /**
         * Zero passes. A negative value is reported with the name and value in the text: name
         * "count" with value -1 gives "count cannot be negative but was: -1".
         */
        @JvmStatic
        fun checkNonNegative(value: Int, name: String) {
            if (value >= 0) {
                return
            }
            ArgumentErrors.report("$name cannot be negative but was: $value")
        }

        /**
         * Returns the continue-playing text only when the state belongs to mediaCode and its
         * preview has finished. Any other combination returns null.
         */
        @JvmStatic
        fun resolveContinueText(state: PlayerState4, mediaCode: String, composer: UiComposer): String? {
            if (state.mediaCode == mediaCode && state.playbackState == PreviewFinished) {
                return CommonHelpers.groupedStringResource(composer, 1301126845, R.string.live_preview_play_continue, composer, false)
            }
            // The no-text path still opens and ends a replace group, so both paths leave one group
            // at this point in the composition.
            composer.startReplaceGroup(1301197804)
            composer.end(false)
            return null
        }


        /**
         * Returns the launched job. Cancelling it ends the collection, whereas the lifecycle
         * dropping below minState only pauses it until that state is reached again.
         */
        @JvmStatic
        fun collectAsync(flow: kotlinx.coroutines.flow.Flow<*>, lifecycle: LifecycleHandle, minState: LifecycleStage): JobHandle {
            // Collects in the lifecycle's scope, only while the lifecycle is at least minState.
            return lifecycle.coroutineScope.launch { lifecycle.repeatOnLifecycle(minState) { flow.collect() } }
        }

        /**
         * Builds the message and detail for the player's error area. Only the LIST layout applies
         * the full rules. Any other layout gets no message and, as its detail, at most the
         * continue text.
         */
        @JvmStatic
        fun buildErrorState(state: PlayerState4, mediaCode: String, layoutType: LiveLayoutType, composer: UiComposer): ErrorMessageResult {
            composer.startReplaceGroup(-1081953590)
            val listType = LiveLayoutType.LIST
            val noDetail: String? = null
            // Non-LIST layouts return early and must end both the inner group and the outer group
            // opened above.
            if (layoutType != listType) {
                composer.startReplaceGroup(1250402064)
                val result = ErrorMessageResult(null, resolveContinueText(state, mediaCode, composer))
                composer.end(false)
                composer.end(false)
                return result
            }
            composer.startReplaceGroup(1250532760)
            composer.end(false)
            val currentCode = state.mediaCode
            val preview = state.previewMessage
            val playbackState = state.playbackState
            val error = state.error
            // isCurrent gates both the error text and the later preview fallbacks. For another
            // media code, a failed state yields no text at all.
            val isCurrent = currentCode == mediaCode
            val isFailed = playbackState == PlaybackFailed
            val preparing = PlaybackPreparing
            val idle = PlaybackIdle
            var message: String?
            var detail: String?
            if (isFailed) {
                composer.startReplaceGroup(1250807079)
                if (isCurrent) {
                    composer.startReplaceGroup(1250857485)
                    // For an error outside the four listed types, the outcome depends on its kind.
                    // An ApiError supplies its own message and action text. A null error gives
                    // nothing. Any other error gets only the generic detail string, with no
                    // message.
                    if (error !is NotPlayableContent
                        && error !is MembershipUpgradeRequired
                        && error !is NotAllowedToChildren
                        && error !is NotAvailableContent) {
                        if (error is ApiError) {
                            composer.startReplaceGroup(1251241234)
                            message = error.message
                            detail = error.actionText
                            // A blank action text counts as missing and is replaced by the generic
                            // detail string. For example, an actionText of "  " becomes
                            // R.string.live_preview_play_detail.
                            if (StringUtils2.isBlank(detail)) {
                                detail = null
                            }
                            if (detail == null) {
                                detail = CommonHelpers.groupedStringResource(composer, -375273477, R.string.live_preview_play_detail, composer, false)
                            } else {
                                composer.startReplaceGroup(-375276701)
                                composer.end(false)
                            }
                            composer.end(false)
                        } else if (error == null) {
                            composer.startReplaceGroup(1251532634)
                            composer.end(false)
                            message = null
                            detail = null
                        } else {
                            detail = CommonHelpers.groupedStringResource(composer, 1251904417, R.string.live_preview_play_detail, composer, false)
                            message = null
                        }
                    } else {
                        // The four listed error types are read through ApiError's message and
                        // actionText. No blank check happens here; blanks are handled by the
                        // fallbacks after this when.
                        composer.startReplaceGroup(1251065371)
                        composer.end(false)
                        val apiError = error as ApiError
                        message = apiError.message
                        detail = apiError.actionText
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1252151208)
                    composer.end(false)
                    message = null
                    detail = null
                }
                composer.end(false)
            } else if (playbackState == idle) {
                composer.startReplaceGroup(1252275828)
                composer.end(false)
                message = null
                detail = null
            } else if (playbackState != preparing) {
                if (playbackState != PreviewFinished) {
                    throw CommonHelpers.groupedNoWhenBranch(-375294685, composer, false)
                }
                composer.startReplaceGroup(1252475127)
                // When the preview has finished, the continue text becomes the detail and there is
                // no message.
                detail = resolveContinueText(state, mediaCode, composer)
                composer.end(false)
                message = null
            } else {
                composer.startReplaceGroup(1252375028)
                composer.end(false)
                message = null
                detail = null
            }
            val result: ErrorMessageResult
            // Fallbacks apply only to the current media. For another media code, the result is
            // whatever the branches above produced.
            if (isCurrent) {
                // Blank texts fall back to the preview notice.
                if (message != null && StringUtils2.isBlank(message)) {
                    message = null
                }
                if (message == null) {
                    message = if (preview != null) preview.message else null
                }
                // The preview's subMessage is used as detail only outside idle and preparing.
                // Example: a failed state with a null error ends with preview.message and
                // preview.subMessage, while an idle state ends with preview.message and a null
                // detail.
                if (detail != null) {
                    if (StringUtils2.isBlank(detail)) {
                        detail = null
                    }
                    if (detail == null) {
                        detail = if (playbackState != idle && playbackState != preparing && preview != null) preview.subMessage else noDetail
                    }
                } else {
                    detail = if (playbackState != idle && playbackState != preparing && preview != null) preview.subMessage else noDetail
                }
                result = ErrorMessageResult(message, detail)
            } else {
                result = ErrorMessageResult(message, detail)
            }
            // Ends the outer group opened at the start. The non-LIST path ends it before its early
            // return instead.
            composer.end(false)
            return result
        }

        /**
         * Draws imageUrl cropped to fill the modifier. The dirty mask holds one 3-bit slot per
         * argument: imageUrl in bits 1 to 3 and modifier in bits 4 to 6. A slot value of 2 or 16
         * means unchanged, and 4 or 32 means changed. When the caller already filled a slot, the
         * local comparison is skipped.
         */
        @JvmStatic
        fun PausedAdImage(changed: Int, composer: UiComposer, modifier: UiModifier, imageUrl: String) {
            composer.startRestartGroup(-1747239811)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(imageUrl)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // The body may be skipped only when bit 0 (a forced run) is clear and both slots
            // report unchanged. For example, imageUrl unchanged (2) plus modifier unchanged (16)
            // gives 18, and 18 and 0x13 equals 18.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Only imageUrl's slot (dirty and 0xe) is passed through. The other bits in
                // 0x180030 are fixed flags for the remaining arguments.
                AsyncImages.image(imageUrl, "pausedAd background image", modifier.then(SizeModifiers.fillMaxSize), null, null, ContentScales.crop, 0.0F,
                    composer, (dirty and 0xe) or 0x180030, 4024)
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope receives a block that redraws with the same arguments when the
            // scope is invalidated. The restart objects used throughout this class do the same.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PausedAdImageRestart(imageUrl, modifier, changed, 1)
            }
        }

        /**
         * Returns false as soon as any attribute key contains "progressbar", as judged by
         * StringSearch.containsText. Null attributes or an empty key set return true.
         */
        @JvmStatic
        fun hasNoProgressBar(data: ViewAttributes): Boolean {
            val attributes = data.attributes
            if (attributes != null) {
                val keys = attributes.keys as Iterable<String>
                // An empty Collection skips the loop. Other Iterables are walked directly, because
                // their emptiness cannot be asked up front.
                if (keys !is Collection<*> || !keys.isEmpty()) {
                    for (key in keys) {
                        if (StringSearch.containsText(key, "progressbar")) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        /**
         * Builds a card 188 wide. It holds a 16:9 thumbnail box showing either a playing indicator
         * or a time progress bar, plus an optional live badge, and below that the labelled title
         * and the broadcast time range. Each holder.data read casts to LiveData again.
         */
        @JvmStatic
        fun ContentCard(holder: TitledDataHolder, selectedId: String, onClick: Function1<String, Unit>, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1203441002)
            // The card shows a live broadcast: holder.data is its LiveData.
            // Bit 8 marks holder's type as unstable, so identity (changedInstance) is compared
            // instead of equality.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(holder) else composer.changedInstance(holder)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selectedId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the low bit of the four slots (holder, selectedId, onClick,
            // modifier). The value 1170 means all four report unchanged, which is the only case in
            // which the body may be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Held as updated state, so a new selectedId is seen by readers of isSelected
                // while the remembered click action stays in place.
                val isSelected = SnapshotStateKt.rememberUpdatedState((holder.data as LiveData).code == selectedId, composer)
                val cardModifier = ClipModifiers.clip(SizeModifiers.width(modifier, 188.0F), ComposeDimens.roundedCorner(4.0F))
                // The click action captures onClick and holder. It is rebuilt when either slot
                // reports a change or, for a holder compared by identity, when changedInstance now
                // sees a different instance.
                val onClickChanged = if ((dirty and 0x380) == 256) 1 else 0
                val invalid = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(holder))) 0 else 1) or onClickChanged
                var clickAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid != 0 || clickAction === empty) {
                    clickAction = ContentCardClick(onClick, holder, 0)
                    composer.updateRememberedValue(clickAction)
                }
                val clickable = (cardModifier).clickable(onClick = clickAction as () -> Unit)
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, clickable)
                // Emits the column's layout node. The existing node is reused unless the composer
                // is inserting, and then the measure policy, locals, key hash and materialized
                // modifier are pushed in that order. Each nested layout below repeats this
                // sequence.
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = NodeFactories.layoutNodeConstructor
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setResolvedLocals
                NodeUpdates.set(composer, localMap, setLocals)
                val boxedKeyHash: Int = keyHash
                val setKeyHash = NodeSetters.setCompositeKeyHash
                NodeUpdates.set(composer, boxedKeyHash, setKeyHash)
                NodeUpdates.applyKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdates.set(composer, materialized, setModifier)
                val root = Modifier
                // 1.7777778 is 16 divided by 9. Inside a column 188 wide, the image box is about
                // 105.75 high.
                val imageModifier = ClipModifiers.clip(Effects.aspectRatio(root, 1.7777778F, false), ComposeDimens.roundedCorner(4.0F))
                val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                val imageKeyHash = composer.compoundKeyHash.hashCode()
                val imageLocalMap = composer.currentLocalMap()
                val imageMaterialized = ModifierMaterializer.materialize(composer, imageModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, imageLocalMap, setLocals)
                NodeHelpers.setKeyHash(imageKeyHash, composer, setKeyHash, composer)
                NodeUpdates.set(composer, imageMaterialized, setModifier)
                ContentImages.Thumbnail(432, composer, SizeModifiers.fillMaxSize, (holder.data as LiveData).imageUrl, true)
                // A selected card shows the playing indicator in place of the progress bar. Each
                // branch has its own replace group, so switching between them swaps only this part
                // of the card.
                if (isSelected.value as Boolean) {
                    composer.startReplaceGroup(1830046950)
                    StatusViews.PlayingIndicator(null, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1830132293)
                    val alignment = Alignments.bottomStart
                    val progressModifier = BoxScopeImpl.INSTANCE.align(root, alignment)
                    // Start and end are converted from epoch values and drawn as a progress bar
                    // aligned to the bottom start of the image box.
                    ContentImages.TimeProgress(TimeFormats.fromEpoch((holder.data as LiveData).broadcastStartTime), TimeFormats.fromEpoch((holder.data as LiveData).broadcastEndTime), progressModifier, composer, 0)
                    composer.end(false)
                }
                if ((holder.data as LiveData).label.isLive) {
                    composer.startReplaceGroup(1830496140)
                    Badges.LiveBadge(6, 2, composer, Paddings.paddingAll(root, 2.0F), null)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1830573020)
                    composer.end(false)
                }
                NodeHelpers.endAndSpace(composer, true, root, 8.0F, composer)
                val label: LabelVo = (holder.data as LiveData).label
                val title = holder.data.title
                val captionStyle = (composer.consume(TypographyHolder.local) as TypographySet).captionStyle
                val colors = ColorLocals.local
                LabelViews.LabeledTitle(label, title, captionStyle, null, 0, 1, (composer.consume(colors) as ColorPalette).primaryText, 0L, 0L, false, 0L, false, 0L, null,
                    composer, 196608, 0, 16280)
                LayoutHelpers.spacer(composer, SizeModifiers.height(root, 4.0F))
                val startTime = (holder.data as LiveData).broadcastStartTime
                val endTime = (holder.data as LiveData).broadcastEndTime
                // The formatted range is cached and reformatted only when either broadcast time
                // changes. Using the non-short-circuit or makes the composer record both values on
                // every pass.
                val timesChanged = composer.changedLong(startTime) or composer.changedLong(endTime)
                var timeText = composer.rememberedValue()
                if (timesChanged || timeText === empty) {
                    timeText = TimeRangeText.format((holder.data as LiveData).broadcastStartTime, (holder.data as LiveData).broadcastEndTime)
                    composer.updateRememberedValue(timeText)
                }
                TextViews.text(timeText as String, null, (composer.consume(colors) as ColorPalette).secondaryText, TextUnits.packed(TextUnits.spFromInt(13)), null, null,
                    TextUnits.packed(TextUnits.spFromDouble(-0.5)), null, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241386)
                // Ends the card's column node and the children emitted inside it.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ContentCardRestart(holder, selectedId, onClick, modifier, changed, 1)
            }
        }

        /**
         * Renders the live list screen around a LiveListPlayerState. On a first run the model is
         * taken from the current ViewModelStoreOwner; a restart passes back the model found
         * earlier.
         */
        @JvmStatic
        fun ViewModelScreen(title: String, onBack: Function0<Unit>, onSelect: Function1<Int, Unit>, viewModel: LiveListPlayerState?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1535714933)
            // The viewModel slot is fixed at 0x400 instead of being compared. The adjusted mask
            // clears that slot again before flags are forwarded.
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16) or
                (if (composer.changedInstance(onSelect)) 256 else 128) or 0x400
            val model: LiveListPlayerState?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                val adjusted: Int
                val current: LiveListPlayerState
                // A restart (bit 0 of changed) with valid defaults keeps the model from the
                // previous run. Otherwise the model is looked up, so a first composition uses the
                // store owner's model even when a viewModel argument was passed.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    adjusted = dirty and 0x1c00.inv()
                    current = viewModel!!
                } else {
                    val owner = StoreOwnerLocals.current(composer)
                    if (owner == null) {
                        CoroutineErrors.reportIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return
                    }
                    val factory = ViewUtils2.defaultViewModelFactory(owner, composer)
                    // Owners that carry default creation extras pass them to the lookup. Any other
                    // owner uses empty extras.
                    val extras = if (owner is HasDefaultExtras) owner.defaultViewModelCreationExtras else EmptyCreationExtras
                    current = ResourceHelpers.obtainViewModel(LiveListPlayerState::class, owner, null, factory, extras, composer) as LiveListPlayerState
                    adjusted = dirty and 0x1c00.inv()
                }
                model = current
                composer.endDefaults()
                // Each flow is read as its current value, so any new emission recomposes this
                // function with the new list or flag.
                val items = FlowStateHelpers.collectAsState(current.items, composer, 0).value as List<*>
                val filters = FlowStateHelpers.collectAsState(current.filters, composer, 0).value as List<*>
                val loading = FlowStateHelpers.collectAsState(current.loading, composer, 0).value as Boolean
                val keyboard = composer.consume(PlatformLocals.keyboard) as KeyboardHandle
                var offset = composer.rememberedValue()
                val empty = Composer.Empty
                // The scroll offset starts at 0 and survives recompositions. The header lambda
                // receives it together with the keyboard, title and onSelect.
                if (offset === empty) {
                    offset = androidx.compose.runtime.mutableFloatStateOf(0.0F)
                    composer.updateRememberedValue(offset)
                }
                val scrollOffset = offset as MutableFloatHolder
                val unit = Unit
                val modelChanged = composer.changedInstance(current)
                var loadEffect = composer.rememberedValue()
                // The load block is rebuilt when the model instance changes, and it is passed to
                // launchedEffect keyed on Unit.
                if (modelChanged || loadEffect === empty) {
                    loadEffect = SuspendBlock2(current, null, 2)
                    composer.updateRememberedValue(loadEffect)
                }
                Effects.launchedEffect(composer, unit, loadEffect as Function2<Any?, Any?, Any?>)
                // The header, filter and item content lambdas are remembered under fixed keys.
                // (adjusted shl 9) and 0xe000 moves onBack's slot into the scaffold's fifth slot;
                // for example, a changed onBack 0x20 becomes 0x4000.
                StatusViews.ListScaffold(null, loading, items, ComposableLambdas.rememberLambda(-190532052, ListHeaderContent(keyboard, title, onSelect, scrollOffset, 0), composer), onBack, null,
                    null, null, ComposableLambdas.rememberLambda(1339899749, FilterContent(3, filters, current), composer), null,
                    ComposableLambdas.rememberLambda(-1218087540, ComposeLambdaDispatcher(current, 11), composer), false, composer, ((adjusted shl 9) and 0xe000) or 0x6000c06, 6, 2784)
            } else {
                composer.skipToGroupEnd()
                // A skipped run resolves no model, so the incoming argument is handed to the
                // restart block unchanged.
                model = viewModel
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LiveListScreenRestart(title, onBack, onSelect, model, changed, 3)
            }
        }

        /** The history sheet's title line: [title] in a padded full-width row. */
        @JvmStatic
        fun sheetTitle(changed: Int, composer: UiComposer, modifier: UiModifier?, title: String) {
            // A null modifier becomes plain Modifier. Width is filled before padding, so the
            // padding sits inside the full-width row.
            restartGroup(-1376046901, composer, changed) {
                androidx.compose.material3.Text(title, (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp))
            }
        }

        /** One history sheet action: the [iconRes] icon and [label] in a row that runs [onClick] when tapped. */
        @JvmStatic
        fun sheetItem(label: String, modifier: UiModifier?, iconRes: Int, onClick: Function0<*>, composer: UiComposer, changed: Int) {
            // clickable comes before padding in the chain, so the padded area is part of the touch
            // target.
            restartGroup(-1376046902, composer, changed) {
                androidx.compose.foundation.layout.Row(
                    (modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 20.dp, vertical = 14.dp),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    // The icon has a null content description, leaving the label as the row's only
                    // text.
                    androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(iconRes), null)
                    androidx.compose.material3.Text(label, Modifier.padding(start = 12.dp))
                }
            }
        }

        /**
         * A 24 square close icon that calls onClose when tapped. Skipping follows the same
         * two-slot test as PausedAdImage.
         */
        @JvmStatic
        fun CloseButton(changed: Int, composer: UiComposer, modifier: UiModifier, onClose: Function0<Unit>) {
            composer.startRestartGroup(567313423)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onClose)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val sized = SizeModifiers.size(modifier, 24.0F)
                // The remembered click action captures onClose, so it is rebuilt only when
                // onClose's slot reports a change (4).
                val invalid = if ((dirty and 0xe) == 4) 1 else 0
                var click = composer.rememberedValue()
                if (invalid != 0 || click === Composer.Empty) {
                    click = ClickAction(13, onClose)
                    composer.updateRememberedValue(click)
                }
                val clickable = (sized).clickable(onClick = click as () -> Unit)
                val painter = ResourceHelpers.painter(R.drawable.ic_close_24, composer, 0)
                val tint = ColorBox.defaultTint
                ImageViews.image(painter, "Close Icon", clickable, null, null, 0.0F, TintFilter(tint, 5), composer, 1572920, 56)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CloseButtonRestart(changed, 1, modifier, onClose)
            }
        }

        /**
         * A fixed-width, height-capped, vertically scrolling column with a shadow, a clip and a
         * background. content is emitted into it in ColumnScope.
         */
        @JvmStatic
        fun ScaledPanel(
            modifier: UiModifier,
            width: Float,
            maxHeight: Float,
            shape: ShapeSpec,
            color: Long,
            content: ComposableLambda,
            composer: UiComposer,
            changed: Int
        ) {
            var panelWidth = width
            var panelMaxHeight = maxHeight
            var background = color
            composer.startRestartGroup(1644391659)
            // Fixed bits are ORed into the first five argument slots instead of comparing those
            // arguments, so skipping depends on the caller's bits and the content slot.
            val dirty = changed or 0x2db6
            val currentModifier: UiModifier
            val currentShape: ShapeSpec
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.startDefaults()
                // A non-restart run ignores the width, maxHeight, shape, color and modifier
                // arguments. It uses 260, 520, ShapeDefaults.Small, the theme surface and plain
                // Modifier instead. A restart keeps the values resolved on that run.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    currentModifier = modifier
                    currentShape = shape
                } else {
                    val rounded = androidx.compose.material3.ShapeDefaults.Small
                    background = (composer.consume(ColorLocals.local) as ColorPalette).surface
                    currentModifier = Modifier
                    panelWidth = 260.0F
                    panelMaxHeight = 520.0F
                    currentShape = rounded
                }
                composer.endDefaults()
                val sized = SizeModifiers.width(currentModifier, panelWidth)
                androidx.compose.material3.ShapeDefaults.Small
                // In chain order the modifiers are: width, a shadow of 12 using the shape, a clip
                // to the shape, the background, height capped at panelMaxHeight, vertical scroll,
                // then 12 of vertical padding. Because the padding comes after the scroll, it
                // scrolls with the content.
                val panel = Paddings.paddingSymmetricDefault(0.0F, 12.0F, 1,
                    ScrollHelpers.verticalScroll(SizeModifiers.heightIn(0.0F, panelMaxHeight, 1, Backgrounds.background(ClipModifiers.clip(LayoutHelpers.shadow(sized, 12.0F, currentShape, 0L, 0L, 24), currentShape), background, Backgrounds.rectangleShape)),
                        ScrollHelpers.rememberScroll(composer), true))
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, panel)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, localMap, NodeSetters.setResolvedLocals)
                NodeUpdates.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                NodeUpdates.applyKeyHash(composer)
                NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
                val contentFlags: Int = 54
                // content runs between the node's start and end, so every layout it emits becomes
                // a child of this column.
                content.invoke(ColumnScopeImpl.INSTANCE, composer, contentFlags)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
                currentShape = shape
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block carries the resolved values rather than the original
                // arguments, so a later restart redraws the same panel as this run.
                scope.block = { c: UiComposer, _: Int -> ScaledPanel(currentModifier, panelWidth, panelMaxHeight, currentShape, background, content, c, ComposeDimens.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * A full-width row padded 16 by 12 on the subtle text colour. It holds an optional 24
         * icon, then the text in a weighted column, with 16 between them, all inside an outer box
         * padded 4 by 2.
         */
        @JvmStatic
        fun ActionRow(
            text: String,
            modifier: UiModifier,
            iconRes: Int?,
            onClick: Function0<Unit>?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-134440168)
            // Only text, iconRes and onClick are compared. The other slots get fixed bits, so
            // skipping hinges on those three arguments and bit 0.
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or 0xdb0 or (if (composer.changed(iconRes)) 16384 else 8192) or 0x30000 or
                (if (composer.changedInstance(onClick)) 1048576 else 524288)
            val currentModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val root = Modifier
                val outer = Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0F), 4.0F, 2.0F)
                val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, outer)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = NodeFactories.layoutNodeConstructor
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdates.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setResolvedLocals
                NodeUpdates.set(composer, localMap, setLocals)
                val boxedKeyHash: Int = keyHash
                val setKeyHash = NodeSetters.setCompositeKeyHash
                NodeUpdates.set(composer, boxedKeyHash, setKeyHash)
                NodeUpdates.applyKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdates.set(composer, materialized, setModifier)
                val fullWidth = SizeModifiers.fillMaxWidth(root, 1.0F)
                val clickModifier: UiModifier
                // A null onClick leaves the row without click handling, so it has no touch target.
                if (onClick != null) {
                    clickModifier = (root).clickable(onClick = onClick as () -> Unit)
                } else {
                    clickModifier = root
                }
                val rowModifier = Paddings.paddingSymmetric(Backgrounds.background(fullWidth.then(clickModifier), ThemeAccess.colors(composer).subtleText, Backgrounds.rectangleShape), 16.0F, 12.0F)
                val rowPolicy = RowLayouts.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(16.0f)), Alignments.centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, rowLocalMap, setLocals)
                NodeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
                NodeUpdates.set(composer, rowMaterialized, setModifier)
                if (iconRes != null) {
                    composer.startReplaceGroup(1562123351)
                    // (dirty shr 12) and 0xe moves iconRes's slot down to the painter's first
                    // slot. For example, a changed iconRes 16384 becomes 4.
                    val painter = ResourceHelpers.painter(iconRes, composer, (dirty shr 12) and 0xe)
                    val tint = ThemeAccess.colors(composer).primaryText
                    ComposeIcon.icon(painter, null, SizeModifiers.size(root, 24.0F), tint, composer, 440, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1562361152)
                    composer.end(false)
                }
                val weight = RowScopes.weight(Modifier, 1.0f, true)
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(2.0f)), Alignments.start, composer, 6)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, columnLocalMap, setLocals)
                NodeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer)
                NodeUpdates.set(composer, columnMaterialized, setModifier)
                val style = ThemeAccess.typography(composer).itemStyle
                val textColor = ThemeAccess.colors(composer).primaryText
                TextViews.text(text, SizeModifiers.fillMaxWidth(root, 1.0F), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    (dirty and 0xe) or 0x30, 0, 131064)
                composer.startReplaceGroup(1737011274)
                composer.end(false)
                composer.end(true)
                composer.startReplaceGroup(1564071360)
                GroupEnds.endGroups(composer, false, true, true)
                currentModifier = root
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ViewModelScreenRestart(text, currentModifier, iconRes, onClick, changed, 7)
            }
        }

        /**
         * A full-width row at least 48 high, padded 20 by 10, with the text taking the remaining
         * width in body style and primary colour.
         */
        @JvmStatic
        fun EmptyHint(changed: Int, composer: UiComposer, modifier: UiModifier, text: String) {
            composer.startRestartGroup(-1804882370)
            // Only text is compared. 0x6db0 fills the other slots with fixed bits, so the body is
            // skipped when text is unchanged and no run is forced.
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or 0x6db0
            val currentModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val root = Modifier
                val padded = Paddings.paddingSymmetric(SizeModifiers.heightIn(48.0F, 0.0F, 2, SizeModifiers.fillMaxWidth(root, 1.0F)), 20.0F, 10.0F)
                val rowPolicy = RowLayouts.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8.0f)), Alignments.centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, localMap, NodeSetters.setResolvedLocals)
                NodeUpdates.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                NodeUpdates.applyKeyHash(composer)
                NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
                composer.startReplaceGroup(651067240)
                composer.end(false)
                val style = (composer.consume(TypographyHolder.local) as TypographySet).bodyStyle
                val color = (composer.consume(ColorLocals.local) as ColorPalette).primaryText
                TextViews.text(text, RowScopes.weight(Modifier, 1.0f, true), color, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, dirty and 0xe,
                    24960, 110584)
                composer.startReplaceGroup(651750728)
                composer.end(false)
                composer.end(true)
                currentModifier = root
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = EmptyHintRestart(text, currentModifier, changed, 2)
            }
        }

        /**
         * Shows a dialog while visible. The content gets the message, the optional extra action
         * and its label, the disabled flag, the toggle switch, and the three fixed actions.
         * onDismiss goes both to the host and into the content.
         */
        @JvmStatic
        fun ConfirmDialog(
            visible: Boolean,
            onDismiss: Function0<Unit>,
            message: String,
            disabled: Boolean?,
            showToggle: Boolean,
            closeAction: Function0<Unit>,
            positiveAction: Function0<Unit>,
            toggleAction: Function0<Unit>,
            action: Function0<Unit>?,
            actionLabel: String?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1351079163)
            // Each of the first eight arguments is compared only when the caller left its slot
            // empty, adding 4, 32, 256 and so on for changed, or half that for unchanged.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(visible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(message)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(disabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(showToggle)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(closeAction)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(positiveAction)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(toggleAction)) 8388608 else 4194304)
            }
            // defaults bit 0x100 means action was omitted: its slot is marked settled and the body
            // replaces it with null. Bit 0x200 does the same for actionLabel.
            val defaultAction = defaults and 0x100
            var currentAction: Function0<Unit>?
            if (defaultAction != 0) {
                dirty = dirty or 0x6000000
                currentAction = action
            } else if ((0x6000000 and changed) == 0) {
                currentAction = action
                dirty = dirty or (if (composer.changedInstance(action)) 67108864 else 33554432)
            } else {
                currentAction = action
            }
            val defaultLabel = defaults and 0x200
            var currentLabel: String?
            if (defaultLabel != 0) {
                dirty = dirty or 0x30000000
                currentLabel = actionLabel
            } else {
                currentLabel = actionLabel
                if ((changed and 0x30000000) == 0) {
                    dirty = dirty or (if (composer.changed(actionLabel)) 536870912 else 268435456)
                }
            }
            // 0x12492493 keeps bit 0 and the low bit of all ten slots, and 306783378 is all ten
            // reporting unchanged. Any single changed argument makes the body run.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                if (defaultAction != 0) {
                    currentAction = null
                }
                if (defaultLabel != 0) {
                    currentLabel = null
                }
                // Only visible's and onDismiss's slots are forwarded (dirty and 0xe, dirty and
                // 0x70), because those two arguments keep the same positions in DialogHost.show.
                DialogHost.show(visible, onDismiss, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberLambda(292700655, ConfirmDialogContent(message, currentAction, currentLabel, onDismiss, disabled, showToggle, positiveAction, closeAction, toggleAction), composer),
                    composer, (dirty and 0xe) or 0x30000 or (dirty and 0x70))
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // currentAction and currentLabel are the original arguments unless the body
                // replaced them with null for an omitted default. The restart block then passes on
                // what the body used.
                scope.block = { c: UiComposer, _: Int -> ConfirmDialog(visible, onDismiss, message, disabled, showToggle, closeAction, positiveAction, toggleAction, currentAction, currentLabel, c, ComposeDimens.updateChangedFlags(changed or 1), defaults) }
            }
        }

        /**
         * Shows ChatStatusContent animated in only while playback is preparing or the preview has
         * finished.
         */
        @JvmStatic
        fun ChatStatusView(
            state: PlayerState4,
            onAction: Function1<Boolean, Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1944324439)
            // state is always compared and onAction is compared when its slot is empty. The
            // modifier's slot comes only from the caller's bits.
            var dirty = (if (composer.changed(state)) 4 else 2) or changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
            }
            val shown = true
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val playbackState = state.playbackState
                // For example, a state in PlaybackPreparing or PreviewFinished shows the content,
                // while any other playback state hides it.
                val visible = if (playbackState != PlaybackPreparing && playbackState != PreviewFinished) false else shown
                AnimatedVisibilities.AnimatedVisibilityBlock(432, 0, ComposableLambdas.rememberLambda(1742352791, ChatStatusContent(state, onAction, 0), composer), composer, modifier, visible)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { c: UiComposer, _: Int -> ChatStatusView(state, onAction, modifier, c, ComposeDimens.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * A banner that animates in for the selected media once playback has started and the
         * player is ready. It shows the continue text in place of the title after a preview
         * finishes.
         */
        @JvmStatic
        fun StatusBanner(
            title: String,
            continueText: String?,
            selectedCode: String?,
            timestamp: Long,
            state: PlayerState4,
            enabled: Boolean,
            onAction: Function1<Boolean, Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val playbackState = state.playbackState
            val mediaCode = state.mediaCode
            composer.startRestartGroup(1157277662)
            val dirty: Int = if ((changed and 6) == 0) {
                changed or (if (composer.changed(title)) 4 else 2)
            } else {
                changed
            }
            val continueValue = continueText
            // Every slot except title, enabled and modifier is compared without looking at the
            // caller's bits, so those arguments are always checked.
            var flags = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(continueText)) 32 else 16) else dirty) or
                (if (composer.changed(selectedCode)) 256 else 128) or (if (composer.changedLong(timestamp)) 2048 else 1024) or
                (if (composer.changed(state)) 16384 else 8192)
            if ((changed and 0x30000) == 0) {
                flags = flags or (if (composer.changedBoolean(enabled)) 131072 else 65536)
            }
            val defaultModifier = defaults and 0x80
            var currentModifier: UiModifier
            if (defaultModifier != 0) {
                flags = flags or 0xc00000
                currentModifier = modifier
            } else if ((changed and 0xc00000) == 0) {
                currentModifier = modifier
                flags = flags or (if (composer.changed(modifier)) 8388608 else 4194304)
            } else {
                currentModifier = modifier
            }
            if (composer.shouldExecute(flags and 1, (0x492493 and flags) != 4793490)) {
                if (defaultModifier != 0) {
                    currentModifier = Modifier
                }
                // started is recreated as false whenever mediaCode changes, so a new media starts
                // hidden until the effect that receives this state sets it.
                val codeChanged = composer.changed(mediaCode)
                var started = composer.rememberedValue()
                val empty = Composer.Empty
                if (codeChanged || started === empty) {
                    started = SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(started)
                }
                val startedState: ValueState<Any?> = started as MutableValueState
                val playing = state.isPlaying
                // (flags and 0xe000) == 16384 means state's slot reports a change. A new state, or
                // a new started holder, rebuilds the effect block.
                val effectChanged = ((flags and 0xe000) == 16384) or composer.changed(startedState)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = PlayStateEffect(state, startedState, null, 25)
                    composer.updateRememberedValue(effect)
                }
                // The effect is keyed on mediaCode, isPlaying and playbackState, so it restarts
                // when any of the three changes.
                Effects.launchedEffect3(mediaCode, playing, playbackState, effect as Function2<Any?, Any?, Any?>, composer)
                val isSelected = mediaCode == selectedCode
                val finished = PreviewFinished
                // Example: for the selected media with its preview finished and continueText
                // "Continue", the banner shows "Continue". A blank or null continueText keeps
                // title.
                val shownTitle = if (isSelected && playbackState == finished && !StringUtils2.isBlank(continueText)) continueValue else title
                val hasStarted = startedState.value as Boolean
                // Any one condition hides the banner: disabled, another code selected, not yet
                // started, preview finished, or the player not ready.
                val hidden = !enabled || mediaCode != selectedCode || !hasStarted || playbackState == finished || !state.isReady
                // (flags shr 18) and 0x70 moves modifier's slot from bits 22 to 24 into the
                // block's second slot. For example, a changed modifier 8388608 becomes 32.
                AnimatedVisibilities.AnimatedVisibilityBlock(((flags shr 18) and 0x70) or 0x180, 0, ComposableLambdas.rememberLambda(-2000084962, StatusBannerContent(timestamp, shownTitle, onAction), composer), composer, currentModifier, !hidden)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { c: UiComposer, _: Int -> StatusBanner(title, continueText, selectedCode, timestamp, state, enabled, onAction, currentModifier, c, ComposeDimens.updateChangedFlags(changed or 1), defaults) }
            }
        }

        /**
         * Animates the text in when it is non-null and not blank. When defaults bits 4 and 8 are
         * set, size becomes 15sp and color becomes the theme's subtle text.
         */
        @JvmStatic
        fun SubtitleText(
            text: String?,
            modifier: UiModifier,
            fontSize: Long,
            color: Long,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            var size = fontSize
            var textColor = color
            composer.startRestartGroup(-920644038)
            var dirty = (if (composer.changed(text)) 4 else 2) or changed
            val defaultSize = defaults and 4
            if (defaultSize != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(size)) 256 else 128)
            }
            // textColor is compared only when a colour was passed; an omitted colour is counted as
            // unchanged.
            val flags = dirty or (if ((defaults and 8) == 0 && composer.changedLong(textColor)) 2048 else 1024)
            val hidden = false
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                composer.startDefaults()
                // A restart with valid defaults keeps the size and colour resolved on the earlier
                // run.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    if (defaultSize != 0) {
                        size = TextUnits.packed(TextUnits.spFromInt(15))
                    }
                    if ((defaults and 8) != 0) {
                        textColor = (composer.consume(ColorLocals.local) as ColorPalette).subtleText
                    }
                }
                composer.endDefaults()
                // A null or blank text hides the block, and the subtitle content still receives
                // the resolved colour and size.
                val visible = if (text != null && !StringUtils2.isBlank(text)) true else hidden
                AnimatedVisibilities.AnimatedVisibilityBlock(432, 0, ComposableLambdas.rememberLambda(1768986106, SubtitleContent(textColor, size, text), composer), composer, modifier, visible)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { c: UiComposer, _: Int -> SubtitleText(text, modifier, size, textColor, c, ComposeDimens.updateChangedFlags(changed or 1), defaults) }
            }
        }

        /**
         * Hosts a view that fills a clipped box centred on its content, then draws content above
         * it in BoxScope. A resumed flag, kept by a lifecycle observer, is passed together with
         * onToggle into the view's update lambda.
         */
        @JvmStatic
        fun LifecycleAwareBox(onToggle: Function1<Boolean, Unit>, modifier: UiModifier, content: Function3<Any?, Any?, Any?, Any?>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-710498081)
            val dirty = changed or (if (composer.changedInstance(onToggle)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
            val unchanged = 0
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val lifecycleOwner = composer.consume(LifecycleLocals.localOwner) as LifecycleOwnerRef
                var resumedValue = composer.rememberedValue()
                val empty = Composer.Empty
                // The resumed flag starts false and survives recompositions. Only the observer and
                // the update lambda read or write it.
                if (resumedValue === empty) {
                    resumedValue = SnapshotStateKt.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(resumedValue)
                }
                val resumed = resumedValue as MutableValueState
                val ownerChanged = composer.changedInstance(lifecycleOwner)
                var observer = composer.rememberedValue()
                // A new lifecycle owner rebuilds the observer, and the disposable effect is keyed
                // on that owner, so the old registration is disposed when the owner changes.
                if (ownerChanged || observer === empty) {
                    observer = LifecycleObserverEffect(lifecycleOwner, resumed, 1)
                    composer.updateRememberedValue(observer)
                }
                Effects.disposableEffect(lifecycleOwner, observer as Function1<Any?, Any?>, composer)
                val clipped = ClipModifiers.clipToBounds(modifier)
                val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, clipped)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, localMap, NodeSetters.setResolvedLocals)
                NodeUpdates.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                NodeUpdates.applyKeyHash(composer)
                NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
                val fill = SizeModifiers.fillMaxSize
                var factory = composer.rememberedValue()
                // The view factory is one shared instance stored once. Only the update lambda
                // depends on inputs.
                if (factory === empty) {
                    factory = ViewFactory.INSTANCE
                    composer.updateRememberedValue(factory)
                }
                val viewFactory = (factory as ViewFactoryRef) as Function1<Any?, Any?>
                val invalid = if ((dirty and 0xe) == 4) 1 else unchanged
                var update = composer.rememberedValue()
                // The update lambda captures onToggle and the resumed flag, and it is rebuilt only
                // when onToggle's slot reports a change.
                if (invalid != 0 || update === empty) {
                    update = ViewUpdate(onToggle, resumed, 3)
                    composer.updateRememberedValue(update)
                }
                // The hosted view is emitted before content, so content is drawn over the view.
                ChannelFactory.hostView(viewFactory, fill, update as Function1<Any?, Any?>, composer, 54, 0)
                val contentFlags: Int = 54
                content.invoke(BoxScopeImpl.INSTANCE, composer, contentFlags)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { c: UiComposer, _: Int -> LifecycleAwareBox(onToggle, modifier, content, c, ComposeDimens.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws the search-nothing drawable on plain Modifier with a fixed content description.
         */
        @JvmStatic
        fun EmptySearchIcon(modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-909666736)
            // With 6 always ORed in, dirty and 3 equals 2 unless bit 0 is set. Only a forced run
            // therefore passes true as the second argument.
            val dirty = changed or 6
            var currentModifier = modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val painter = ResourceHelpers.painter(R.drawable.icon_search_nothing, composer, 0)
                val root = Modifier
                ImageViews.image(painter, "Search Nothing Icon", root, null, null, 0.0F, null, composer, 440, 120)
                currentModifier = root
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = EmptySearchIconRestart(currentModifier, changed, 4)
            }
        }

        /**
         * A full-size centred box around a 16:9 area. The area shows PausedAdImage with text as
         * its image URL, and a shadowed close control at the bottom end that animates in while
         * visible.
         */
        @JvmStatic
        fun ToggleRow(text: String, visible: Boolean, onClose: Function0<Unit>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-732286195)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changedBoolean(visible)) 32 else 16) or
                (if (composer.changedInstance(onClose)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val fill = SizeModifiers.fillMaxSize
                val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fill)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = NodeFactories.layoutNodeConstructor
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdates.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setResolvedLocals
                NodeUpdates.set(composer, localMap, setLocals)
                val boxedKeyHash: Int = keyHash
                val setKeyHash = NodeSetters.setCompositeKeyHash
                NodeUpdates.set(composer, boxedKeyHash, setKeyHash)
                NodeUpdates.applyKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdates.set(composer, materialized, setModifier)
                val root = Modifier
                val videoArea = Effects.aspectRatio(SizeModifiers.fillMaxWidth(root, 1.0F), 1.7777778F, false)
                val innerPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                val innerKeyHash = composer.compoundKeyHash.hashCode()
                val innerLocalMap = composer.currentLocalMap()
                val innerMaterialized = ModifierMaterializer.materialize(composer, videoArea)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, innerPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, innerLocalMap, setLocals)
                NodeHelpers.setKeyHash(innerKeyHash, composer, setKeyHash, composer)
                NodeUpdates.set(composer, innerMaterialized, setModifier)
                // (dirty and 0xe) forwards text's slot as imageUrl's slot, and 0x30 marks the
                // modifier slot as settled because root never changes.
                PausedAdImage((dirty and 0xe) or 0x30, composer, root, text)
                val alignment = Alignments.bottomEnd
                val buttonArea = Paddings.paddingSides(BoxScopeImpl.INSTANCE.align(root, alignment), 0.0F, 0.0F, 16.0F, 16.0F, 3)
                val colors = ColorLocals.local
                val overlay = (composer.consume(colors) as ColorPalette).overlay
                val shadowed = LayoutHelpers.shadow(buttonArea, 10.0F, null, (composer.consume(colors) as ColorPalette).overlay, overlay, 6)
                // (dirty shr 3) and 0xe moves visible's slot from bits 4 to 6 into the visibility
                // block's first slot. For example, a changed visible 32 becomes 4.
                AnimatedVisibilities.AnimatedVisibilityBlock(((dirty shr 3) and 0xe) or 0x180, 0, ComposableLambdas.rememberLambda(892864473, CloseContent(5, onClose, false), composer), composer, shadowed, visible)
                composer.end(true)
                // The two ends close the 16:9 box first and then the outer full-size box.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ToggleRowRestart(text, visible, onClose, changed, 8)
            }
        }

        /**
         * Only an exact "Y" counts, and the first match wins: two thumbs up, then thumbs up, then
         * thumbs down. For example, twoThumbsUpYn "Y" with thumbsDownYn "Y" gives TWO_THUMBS_UP. A
         * lowercase "y" or no "Y" at all gives null.
         */
        @JvmStatic
        internal fun toRating(flags: ContentInfo): ThumbsRating? {
            if (flags.twoThumbsUpYn == "Y") {
                return ThumbsRating.TWO_THUMBS_UP
            }
            if (flags.thumbsUpYn == "Y") {
                return ThumbsRating.THUMBS_UP
            }
            if (flags.thumbsDownYn == "Y") {
                return ThumbsRating.THUMBS_DOWN
            }
            return null
        }


        /**
         * Builds a media3 MediaItem from the source's URL, MIME type and metadata, and attaches
         * the source itself as the tag.
         */
        @JvmStatic
        fun toMediaEntry(source: StreamSource): MediaItem {
            val metadata = MediaMetadata.Builder()
            val title = source.title
            val drm = source.drm
            metadata.setTitle(title)
            val empty = ""
            // The subtitle is always set to the empty string, whatever the source holds.
            metadata.setSubtitle("")
            // The artist is "livestreaming" only for live sources and empty otherwise (the cast
            // receiver reads it as the live marker).
            metadata.setArtist(if (source.isLive) "livestreaming" else "")
            val artwork = source.artwork
            if (artwork != null) {
                val uri = artwork.uri
                if (uri != null) {
                    metadata.setArtworkUri(uri)
                }
            }
            val builtMetadata = metadata.build()
            val builder = MediaItem.Builder()
            builder.setUri(Uri.parse(source.url))
            builder.setMimeType(source.mimeType)
            builder.setMediaMetadata(builtMetadata)
            val mediaId = source.mediaId
            // A null mediaId is replaced by the empty constant, so the item always has an id
            // string.
            builder.setMediaId(mediaId ?: empty)
            // The StreamSource rides along as the item's tag for any code that reads the item
            // back.
            builder.setTag(source)
            // DRM is configured only when drm is a Widevine licence. A null licenseUrl gives a null license
            // URI, and exactly one request header is set.
            if (drm is WidevineLicenseConfig) {
                val drmBuilder = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                val licenseUrl = drm.licenseUrl
                drmBuilder.setLicenseUri(if (licenseUrl == null) null else Uri.parse(licenseUrl))
                val headerName = drm.headerKey
                val headerValue = drm.headerValue
                drmBuilder.setLicenseRequestHeaders(ImmutableMapHelper.copyOf(MapBuilders.singletonMap(Pair(headerName, headerValue))))
                builder.setDrmConfiguration(drmBuilder.build())
            }
            return builder.build()
        }

        /**
         * Shown when there is no search history: the empty-search icon, the message, a fixed
         * description string, and a recommendation list below, centred horizontally in a full-size
         * column.
         */
        @JvmStatic
        fun SearchHistoryEmpty(
            source: SuggestionSource,
            message: String,
            onItem: Function2<Any?, Any?, Any?>,
            modifier: UiModifier,
            listState: ListScrollState,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(2095502138)
            val base = changed or (if (composer.changed(source)) 4 else 2) or (if (composer.changed(message)) 32 else 16) or
                (if (composer.changedInstance(onItem)) 256 else 128) or 0xc00
            val stateFlag: Int
            var state: ListScrollState
            // defaults bit 0x10 means no listState was given. Its slot counts as unchanged here,
            // and the body remembers a new state at index 0.
            if ((defaults and 0x10) == 0) {
                state = listState
                if (composer.changed(listState)) {
                    stateFlag = 16384
                } else {
                    stateFlag = 8192
                }
            } else {
                state = listState
                stateFlag = 8192
            }
            var dirty = base or stateFlag
            val currentModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                composer.startDefaults()
                val root: UiModifier = Modifier
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // On a restart, the listState slot is cleared again when it was defaulted, so
                    // its fixed bits are not forwarded to the list.
                    dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
                    currentModifier = modifier
                } else {
                    // A new default state is created only on a non-restart run. The restart block
                    // then passes this remembered state back as the argument.
                    if ((defaults and 0x10) != 0) {
                        state = ListStates.remember(0, composer, 3)
                        dirty = dirty and 0xe000.inv()
                    }
                    currentModifier = root
                }
                composer.endDefaults()
                val padded = Paddings.paddingSides(currentModifier.then(SizeModifiers.fillMaxSize), 0.0F, 24.0F, 0.0F, 0.0F, 13)
                val horizontal = Alignments.centerHorizontally
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, horizontal, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, localMap, NodeSetters.setResolvedLocals)
                NodeUpdates.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                NodeUpdates.applyKeyHash(composer)
                NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
                EmptySearchIcon(null, composer, 0)
                LayoutHelpers.spacer(composer, SizeModifiers.height(root, 24.0F))
                val typography = TypographyHolder.local
                val titleStyle = (composer.consume(typography) as TypographySet).titleStyle
                val colors = ColorLocals.local
                // (dirty shr 3) and 0xe moves message's slot from bits 4 to 6 down to the text's
                // first slot.
                TextViews.text(message, null, (composer.consume(colors) as ColorPalette).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    (dirty shr 3) and 0xe, 0, 131066)
                LayoutHelpers.spacer(composer, SizeModifiers.height(root, 6.0F))
                val description = StringResources.get(R.string.search_no_history_description, composer)
                val descriptionStyle = (composer.consume(typography) as TypographySet).descriptionStyle
                TextViews.text(description, null, (composer.consume(colors) as ColorPalette).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0,
                    131066)
                LayoutHelpers.spacer(composer, SizeModifiers.height(root, 33.0F))
                // The flags are remapped to the list's slot order. Source stays in slot 0 and
                // onItem in slot 2, and (dirty shr 9) and 0x70 moves state from bits 13 to 15 into
                // slot 1. For example, a changed state 16384 becomes 32.
                RecommendationList(source, state, onItem, composer, (dirty and 0x380) or ((dirty and 0xe) or ((dirty shr 9) and 0x70)))
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { c: UiComposer, _: Int -> SearchHistoryEmpty(source, message, onItem, currentModifier, state, c, ComposeDimens.updateChangedFlags(changed or 1), defaults) }
            }
        }

        /**
         * A lazy column capped at 1000 high, centred horizontally with 16 between items. Its item
         * content comes from SuggestionItems built from source and onItem.
         */
        @JvmStatic
        fun RecommendationList(source: SuggestionSource, listState: ListScrollState, onItem: Function2<Any?, Any?, Any?>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1551018213)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(source)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(listState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItem)) 256 else 128)
            }
            val itemChanged = 1
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                composer.startDefaults()
                // The defaults block resolves nothing and only keeps the group structure a restart
                // expects.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // The height cap bounds the lazy column even when a parent offers unbounded
                // height.
                val bounded = SizeModifiers.heightIn(0.0F, 1000.0F, 1, Modifier)
                val horizontal = Alignments.centerHorizontally
                val spacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(16.0f))
                // The item content captures source and onItem, so it is rebuilt when either slot
                // reports a change.
                val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x380) != 256) 0 else itemChanged)
                var content = composer.rememberedValue()
                if (invalid != 0 || content === Composer.Empty) {
                    content = SuggestionItems(source, onItem, 0)
                    composer.updateRememberedValue(content)
                }
                // (dirty and 0x70) forwards listState's slot to the list's matching position.
                LazyLists.column(bounded, listState, null, false, spacing, horizontal, null, false, null, content as Function1<Any?, Any?>, composer, (dirty and 0x70) or 0x36006, 460)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { c: UiComposer, _: Int -> RecommendationList(source, listState, onItem, c, ComposeDimens.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * A link-styled text with primary colour that runs a LabelClick built from onClick, text
         * and index when tapped.
         */
        @JvmStatic
        fun ClickableLabel(text: String, index: Int, onClick: Function2<Any?, Any?, Any?>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1692400628)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            val unchanged = 0
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val textFlags = dirty and 0xe
                // The click action is rebuilt when text, onClick or index reports a change (4, 256
                // or 32 in their slots).
                val invalid = (if (textFlags == 4) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else unchanged)
                var click = composer.rememberedValue()
                if (invalid != 0 || click === Composer.Empty) {
                    click = LabelClick(onClick, text, index, 6)
                    composer.updateRememberedValue(click)
                }
                val clickHandler = click as Function0<*>
                val clickable = (Modifier).clickable(onClick = clickHandler as () -> Unit)
                val style = (composer.consume(TypographyHolder.local) as TypographySet).linkStyle
                TextViews.text(text, clickable, (composer.consume(ColorLocals.local) as ColorPalette).primaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, textFlags,
                    24576, 114680)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ClickableLabelRestart(text, index, onClick, changed, 3)
            }
        }

        /**
         * Draws the admin logo drawable. defaults bit 1 means no modifier was given, and plain
         * Modifier is used.
         */
        @JvmStatic
        fun TalkAdminLogo(changed: Int, defaults: Int, composer: UiComposer, modifier: UiModifier) {
            composer.startRestartGroup(899295074)
            val defaultModifier = defaults and 1
            val dirty: Int
            if (defaultModifier != 0) {
                dirty = changed or 6
            } else {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            }
            val currentModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                if (defaultModifier != 0) {
                    currentModifier = Modifier
                } else {
                    currentModifier = modifier
                }
                // (dirty shl 6) and 0x380 moves the modifier slot from slot 0 to the image's third
                // slot. For example, a changed modifier 4 becomes 256.
                ImageViews.image(ResourceHelpers.painter(R.drawable.ic_tving_talk_admin_logo, composer, 0), "Streamly Talk Admin Logo", currentModifier, null, null, 0.0F, null,
                    composer, 0x38 or ((dirty shl 6) and 0x380), 120)
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TalkAdminLogoRestart(currentModifier, changed, defaults, 4)
            }
        }

        /**
         * A round button of primary text colour with 6 of padding around a 20 icon. Tapping it
         * calls onClick through a remembered click action.
         */
        @JvmStatic
        fun MoveBottomButton(changed: Int, composer: UiComposer, modifier: UiModifier, onClick: Function0<Unit>) {
            composer.startRestartGroup(-672296417)
            // Both slots are compared on every run, whatever bits the caller set.
            val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The modifier is clipped to a circle before the background is drawn, so the
                // rectangle background shows as a circle.
                val circle = Backgrounds.background(ClipModifiers.clip(modifier, Shapes.circleShape), (composer.consume(ColorLocals.local) as ColorPalette).primaryText, Backgrounds.rectangleShape)
                val invalid = if ((dirty and 0xe) == 4) 1 else 0
                var click = composer.rememberedValue()
                if (invalid != 0 || click === Composer.Empty) {
                    click = ClickAction(10, onClick)
                    composer.updateRememberedValue(click)
                }
                // The click area is the clipped circle, and the 6 padding is applied inside it,
                // around the icon.
                val padded = Paddings.paddingAll((circle).clickable(onClick = click as () -> Unit), 6.0F)
                val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, localMap, NodeSetters.setResolvedLocals)
                NodeUpdates.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                NodeUpdates.applyKeyHash(composer)
                NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
                val iconSize = SizeModifiers.size(Modifier, 20.0F)
                ImageViews.image(ResourceHelpers.painter(R.drawable.ic_tving_talk_move_bottom, composer, 0), "Move Bottom Icon", iconSize, null, null, 0.0F, null, composer,
                    440, 120)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MoveBottomRestart(changed, 4, modifier, onClick)
            }
        }

        /**
         * Draws a 20 arrow icon that points up when expanded and down otherwise.
         */
        @JvmStatic
        fun StickyArrowIcon(changed: Int, composer: UiComposer, modifier: UiModifier, expanded: Boolean) {
            composer.startRestartGroup(-684655498)
            val dirty = (if (composer.changedBoolean(expanded)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val sized = SizeModifiers.size(modifier, 20.0F)
                // The drawable is chosen on every run from expanded, so a change of expanded alone
                // swaps the icon.
                ImageViews.image(ResourceHelpers.painter(if (expanded) R.drawable.ic_arrow_up_bold else R.drawable.ic_arrow_down_bold, composer, 0), "Sticky Arrow Icon",
                    sized, null, null, 0.0F, null, composer, 56, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = StickyArrowRestart(expanded, modifier, changed, 1)
            }
        }

        /**
         * A circular 28 send button padded 6. Its background colour animates toward sendState's
         * tint, and it is clickable only for SendEnabled.
         */
        @JvmStatic
        fun SendButton(onSend: Function0<Unit>, sendState: SendButtonState, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1704842337)
            // 0x180 fixes the modifier's slot, so only onSend and sendState decide skipping.
            val dirty = changed or (if (composer.changedInstance(onSend)) 4 else 2) or (if (composer.changed(sendState)) 32 else 16) or 0x180
            val sendChanged = 1
            val currentModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val tint = ColorAnimations.animate(sendState.tintColor(composer), null, "ColorFilterAnimation", composer, 384, 10)
                val root = Modifier
                val background = Backgrounds.background(SizeModifiers.size(Paddings.paddingAll(root, 6.0F), 28.0F), tint.value as androidx.compose.ui.graphics.Color, Shapes.circleShape)
                // The enabled flag is derived from the type of sendState rather than passed in, so
                // the state alone decides whether the click helper is enabled.
                val enabled = sendState is SendEnabled
                val invalid = if ((dirty and 0xe) != 4) 0 else sendChanged
                var click = composer.rememberedValue()
                if (invalid != 0 || click === Composer.Empty) {
                    click = ClickAction(12, onSend)
                    composer.updateRememberedValue(click)
                }
                // enabled and the remembered onSend action go to the click helper together with
                // the animated background modifier.
                val clickable = UiHelpers.clickableWithInteractions(background, enabled, null, click as Function0<*>, composer, 0, 2)
                ImageViews.image(ResourceHelpers.painter(R.drawable.ic_tving_talk_send, composer, 0), StringResources.get(R.string.desc_tving_talk_send, composer), clickable, null, ContentScales.inside,
                    0.0F, null, composer, 24584, 104)
                // The restart block receives plain Modifier, the modifier resolved on this run.
                currentModifier = root
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { c: UiComposer, _: Int -> SendButton(onSend, sendState, currentModifier, c, ComposeDimens.updateChangedFlags(changed or 1)) }
            }
        }

    }
}
