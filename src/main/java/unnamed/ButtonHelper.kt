package unnamed

import android.app.Activity
import androidx.compose.ui.graphics.painter.Painter
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.text.Layout
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.ralromex.logger.TvingLog
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem
import com.ralromex.web.legacy.ScaleupWebActivity
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.reflect.KClass
import net.cj.cjhv.gs.tving.R
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class ButtonHelper {
    abstract fun measureChildOffset(view: View?): Int

    abstract fun getScrollFlags(layout: CoordinatorLayout?): Int

    abstract val behaviorState: Int

    abstract fun isFlingAccepted(velocityX: Float): Boolean

    abstract fun canDragChild(child: View?): Boolean

    abstract fun canNestedScroll(relativePos: Float, velocity: Float): Boolean

    abstract fun onChildDismissed(child: View?, progress: Float): Boolean

    abstract fun createInsets(source: InsetsSource?, type: InsetsType?): Insets

    abstract fun setChildMargin(child: MarginLayoutParams?, margin: Int)

    abstract fun setChildMargins(child: MarginLayoutParams?, marginStart: Int, marginEnd: Int)

    abstract fun getMarginStart(params: MarginLayoutParams?): Int

    abstract fun getScaleFactor(index: Int): Float

    @Throws(DecodeException::class)
    abstract fun decodeBytes(cursor: Int, buffer: ByteArray, length: Int): String?

    abstract fun hashBytes(seed: String, data: ByteArray?, offset: Int, length: Int): Int

    abstract fun getMarginEnd(params: MarginLayoutParams?): Int

    abstract val minSize: Int

    abstract val maxSize: Int

    abstract val currentIndex: Int

    abstract val itemCount: Int

    companion object {
        const val DEFAULT_MODE: Int = 0
        const val DEFAULT_FLAGS: Int = 0

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // Reads a 5-bit field in the range 0..31. For value 0x3E0 and shift 5 the result is
            // 31.
            return value shr shift and 0x1F
        }

        @JvmStatic
        fun getOffsetInRect(tv: TextViewWrapper,
                            layout: Layout, uppDocumentLayout: ComponentHolder,
                            line: Int, rect: RectF, boundaryFinder: RunBoundaryFinder, tester: RectPredicate,
                            canFloodForward: Boolean): Int {
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // An empty line has no character to hit, so -1 is returned.
            if (lineStart == lineEnd) {
                return -1
            }
            // Each character gets two slots. The even slot holds its left x and the odd slot its
            // right x, and the run and unit bounds below read them that way.
            val charAdvances = FloatArray((lineEnd - lineStart) * 2)
            val textLayout = tv.layout
            val startOffset = textLayout.getLineStart(line)
            val endOffset = tv.lineEndOffset(line)
            // Reports when the wrapper's line end exceeds what charAdvances was sized for from
            // getLineEnd.
            if (charAdvances.size < (endOffset - startOffset) * 2) {
                reportInvalidArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
            }
            val horizontalDirectionCalculator = HorizontalPositionCalculator(tv)
            val isLineLtr = textLayout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
            // An LTR character's left edge is the position at its own offset and its right edge is
            // the position at offset + 1. An RTL character is the reverse, so the two values trade
            // slots between the branches.
            var i = 0
            var index = startOffset
            while (index < endOffset) {
                val offset = index
                val charIsRtl = textLayout.isRtlCharAt(offset)
                var start: Float
                var end: Float
                if (isLineLtr && !charIsRtl) { // LTR character in LTR line
                    end = horizontalDirectionCalculator.getHorizontalPosition(offset, false, false, true)
                    start = horizontalDirectionCalculator.getHorizontalPosition(offset + 1, true, true, true)
                } else if (isLineLtr && charIsRtl) { // RTL character in LTR line
                    start = horizontalDirectionCalculator.getHorizontalPosition(offset, false, false, false)
                    end = horizontalDirectionCalculator.getHorizontalPosition(offset + 1, true, true, false)
                } else if (charIsRtl) { // RTL character in RTL line
                    start = horizontalDirectionCalculator.getHorizontalPosition(offset, false, false, true)
                    end = horizontalDirectionCalculator.getHorizontalPosition(offset + 1, true, true, true)
                } else { // LTR character in RTL line
                    end = horizontalDirectionCalculator.getHorizontalPosition(offset, false, false, false)
                    start = horizontalDirectionCalculator.getHorizontalPosition(offset + 1, true, true, false)
                }
                charAdvances[i] = end
                charAdvances[i + 1] = start
                i += 2
                index++
            }

            val runLayout = uppDocumentLayout.layout as Layout
            val runStart = runLayout.getLineStart(line)
            val runEnd = runLayout.getLineEnd(line)

            val runIndex = uppDocumentLayout.getParagraphForOffset(runStart, false)
            val runStartOffset = uppDocumentLayout.getParagraphStart(runIndex)

            val container = uppDocumentLayout.getParagraphBidi(runIndex)
            // The line is passed relative to the paragraph start, and each run is shifted by
            // runStart to an absolute offset. Odd embedding levels are right-to-left. Without bidi
            // data the whole line is one run with the direction of its first character.
            val lineContainer = container?.createLineBidi(runStart - runStartOffset, runEnd - runStartOffset)
            val testRuns = if (lineContainer != null) Array<BidiRunSpan>(lineContainer.runCount) { index: Int ->
                BidiRunSpan(lineContainer.getRunStart(index) + runStart,
                    lineContainer.getRunLimit(index) + runStart,
                    lineContainer.getRunLevel(index) % 2 == 1)

            } else arrayOf<BidiRunSpan>(BidiRunSpan(runStart, runEnd, runLayout.isRtlCharAt(runStart)))

            // The forward search walks runs in logical order and returns the first accepted unit
            // start. The backward search walks them in reverse.
            for (i in if (canFloodForward) testRuns.indices else testRuns.indices.reversed()) {
                val run = testRuns[i]
                val runRtl = run.isRtl
                var runStart = run.start
                var runEnd = run.end
                // In an RTL run the leftmost character is the logically last one, so the left edge
                // comes from runEnd - 1 and the right edge from runStart.
                val runStartX = if (runRtl) charAdvances[(runEnd - 1 - lineStart) * 2] else charAdvances[(runStart - lineStart) * 2]
                val runEndX = if (runRtl) getAdvanceAt(runStart, lineStart, charAdvances) else getAdvanceAt(runEnd - 1, lineStart, charAdvances)
                if (canFloodForward) {
                    if (runEndX < rect.left || runStartX > rect.right) {
                        continue
                    }
                    var result: Int
                    if (!runRtl && rect.left <= runStartX || runRtl && rect.right >= runEndX) {
                        result = runStart
                    } else {
                        var i = runEnd
                        var j = runStart
                        // Binary search over left edges, keeping j < i. It ends with j as the last
                        // LTR character whose left edge is at or before rect.left, or with i for
                        // RTL. Example: left edges 0, 10, 20, 30 for offsets 0..3 and rect.left 15
                        // give k = 2 (20 > 15, so i = 2), then k = 1 (10, so j = 1), so the result
                        // is 1.
                        while (i - j > 1) {
                            val k = (i + j) / 2
                            val advance = charAdvances[(k - lineStart) * 2]
                            val keepLeft = !runRtl && advance > rect.left || runRtl && advance < rect.right
                            if (keepLeft) {
                                i = k
                            } else {
                                j = k
                            }
                        }
                        result = if (runRtl) i else j
                    }
                    // Snaps result to the start of the unit that ends after it. -1 means no unit
                    // ends after it, so this run has no candidate.
                    val unitEnd = boundaryFinder.nextEndBoundary(result)
                    if (unitEnd == -1) {
                        continue
                    }
                    result = boundaryFinder.previousStartBoundary(unitEnd)
                    if (result >= runEnd) {
                        continue
                    }
                    // A unit that began before the run is clipped to the run, so runStart only
                    // moves forward.
                    if (result >= runStart) {
                        runStart = result
                    }
                    val firstUnitEnd = if (unitEnd > runEnd) runEnd else unitEnd
                    val evalRunSpan = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                    var startIdx = runStart
                    var endIdx = firstUnitEnd
                    // Each unit is tested at full line height. The first one the tester accepts
                    // wins; otherwise the walk moves unit by unit until runEnd.
                    while (true) {
                        evalRunSpan.left = if (runRtl) charAdvances[(endIdx - 1 - lineStart) * 2] else charAdvances[(startIdx - lineStart) * 2]
                        evalRunSpan.right = if (runRtl) getAdvanceAt(startIdx, lineStart, charAdvances) else getAdvanceAt(endIdx - 1, lineStart, charAdvances)
                        if (tester.invoke(evalRunSpan, rect)) {
                            return startIdx
                        }
                        startIdx = boundaryFinder.nextStartBoundary(startIdx)
                        if (startIdx == -1 || startIdx >= runEnd) {
                            break
                        }
                        endIdx = boundaryFinder.nextEndBoundary(startIdx).let { if (it > runEnd) runEnd else it }
                    }
                } else {
                    if (runEndX < rect.left || runStartX > rect.right) {
                        continue
                    }
                    var result: Int
                    // This mirrors the forward case. The search looks for the character under
                    // rect.right (rect.left for RTL), and when the rect reaches past the run's
                    // trailing edge it starts from the last character.
                    if (!runRtl && rect.right >= runEndX || runRtl && rect.left <= runStartX) {
                        result = runEnd - 1
                    } else {
                        var i = runEnd
                        var j = runStart
                        while (i - j > 1) {
                            val k = (i + j) / 2
                            val advance = charAdvances[(k - lineStart) * 2]
                            val keepLeft = !runRtl && advance > rect.right || runRtl && advance < rect.left
                            if (keepLeft) {
                                i = k
                            } else {
                                j = k
                            }
                        }
                        result = if (runRtl) i else j
                    }
                    var unitStart = boundaryFinder.previousStartBoundary(result + 1)
                    if (unitStart == -1) {
                        continue
                    }
                    val unitEnd = boundaryFinder.nextEndBoundary(unitStart)
                    if (unitEnd <= runStart) {
                        continue
                    }
                    if (unitStart < runStart) {
                        unitStart = runStart
                    }
                    // A unit reaching past the run keeps runEnd. Otherwise the run is cut at the
                    // unit end, so the walk starts from that unit.
                    if (unitEnd <= runEnd) {
                        runEnd = unitEnd
                    }
                    val evalRunSpan = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                    var startIdx = runEnd
                    var endIdx = unitStart
                    while (true) {
                        evalRunSpan.left = if (runRtl) charAdvances[(startIdx - 1 - lineStart) * 2] else charAdvances[(endIdx - lineStart) * 2]
                        evalRunSpan.right = if (runRtl) getAdvanceAt(endIdx, lineStart, charAdvances) else getAdvanceAt(startIdx - 1, lineStart, charAdvances)
                        if (tester.invoke(evalRunSpan, rect)) {
                            // Here startIdx is the unit's end offset, so this direction returns an
                            // exclusive end rather than a start.
                            return startIdx
                        }
                        startIdx = boundaryFinder.previousEndBoundary(startIdx)
                        if (startIdx == -1 || startIdx <= runStart) {
                            break
                        }
                        endIdx = boundaryFinder.previousStartBoundary(startIdx).let { if (it < runStart) runStart else it }
                    }
                }
            }
            // No run held a unit the tester accepted.
            return -1
        }

        @JvmStatic
        fun getAdvanceAt(
            offset: Int,
            arrayStart: Int,
            advances: FloatArray,
        ): Float {
            // The odd slot is the right edge of the character at offset. arrayStart is the offset
            // stored at slot 0.
            return advances[(offset - arrayStart) * 2 + 1]
        }

        @JvmStatic
        fun findNextDirection(currentIndex: Int, flags: Int): Int {
            // Cycles 0 → 1 → 2 → 0, trying at most the two other values. 0 is always allowed; 1
            // needs bit 0 of flags and 2 needs bit 1. From 0 with flags 2 the result is 2, and
            // from 1 with flags 0 it is 0. From 0 with flags 0 nothing qualifies, so currentIndex
            // is returned.
            for (i in 1..2) {
                val next = (currentIndex + i) % 3

                if (next == 0) return next

                if (next == 1 && (flags and 1) != 0) return next

                if (next == 2 && (flags and 2) != 0) return next
            }

            return currentIndex
        }

        @JvmStatic
        fun observeFragmentLifecycle(filter: Fragment) {
            // viewLifecycleOwner throws while the fragment has no view, so this must run between
            // onCreateView and onDestroyView.
            filter.viewLifecycleOwner.lifecycle.addObserver(FragmentLifecycleLogger(filter.javaClass.getSimpleName()))
        }

        @JvmStatic
        fun wrapString(value: String): TextValue {
            return TextValue(value)
        }

        @JvmStatic
        fun wrapLabel(label: String): TextValue {
            return TextValue(label)
        }

        @JvmStatic
        fun wrapName(name: String): TextValue {
            return TextValue(name)
        }

        @JvmStatic
        fun wrapText(text: String): TextValue {
            return TextValue(text)
        }

        @JvmStatic
        fun wrapKey(key: String): TextValue {
            return TextValue(key)
        }

        @JvmStatic
        fun wrapValue(value: String): TextValue {
            return TextValue(value)
        }

        @JvmStatic
        fun wrapSerializable(value: SupplierBase<Any?>): SupplierBase<Any?> {
            // Values already in either wrapper come back as is, so wrapping twice never nests.
            // Other Serializable values get the serializable wrapper.
            if (value !is ValueWrapper) {
                if (value is SerializableValueWrapper) {
                    return value
                }
                return if (value is Serializable) {
                    SerializableValueWrapper(value)
                } else {
                    ValueWrapper(value)
                }
            }
            return value
        }

        @JvmStatic
        fun openPurchasePage(contextActivity: Activity?, actionId: Int, url: String?) {
            val activity = contextActivity ?: return

            // Nothing is launched for a destroyed or finishing activity. actionId comes back as
            // the request code in onActivityResult.
            if (!activity.isDestroyed && !activity.isFinishing()) {
                val intent = Intent(activity, ScaleupWebActivity::class.java)

                intent.putExtra("setURL", url)
                intent.putExtra("setTitle", activity.getString(R.string.purchase))
                intent.putExtra("setPage", "purchase")

                activity.startActivityForResult(intent, actionId)
            }
        }

        @JvmStatic
        fun openNotificationSettings(context: Context) {
            val notiIntent = Intent()

            notiIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            notiIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())

            // Starting this settings screen can fail when no activity handles the action. The
            // failure is only logged.
            try {
                context.startActivity(notiIntent)
            } catch (e: Exception) {
                TvingLog.e(e.message)
            }
        }

        @JvmStatic
        fun getOrientedOffset(offset: PackedPosition, orientation: OrientationType): Int {
            // The packed long holds the horizontal value in its high 32 bits and the vertical
            // value in its low 32 bits. For 0x0000000A_00000014, vertical yields 20 and horizontal
            // yields 10. Any other PackedPosition subtype fails the cast.
            return (if (orientation == OrientationType.Vertical) (offset as PackedPositionValue).packedOffset and 0xffffffffL else (offset as PackedPositionValue).packedOffset shr 32).toInt()
        }

        @JvmStatic
        internal fun getOrientedSize(size: PackedPosition, orientation: OrientationType): Int {
            return (if (orientation == OrientationType.Vertical) (size as PackedPositionValue).packedSize and 0xffffffffL else (size as PackedPositionValue).packedSize shr 32).toInt()
        }

        @Composable
        @JvmStatic
        fun loadVectorPainter(id: Int): Painter? {
            val context = LocalAndroidContext.current
            val res = LocalAndroidResources.current
            val resourceIdCache = LocalResourceIdCache.current
            // Lookup and fill run under one lock, so concurrent callers never both resolve the
            // same id. true resolves references to their final value.
            val value = synchronized(resourceIdCache) {
                var cached = resourceIdCache.values.get(id) as TypedValue?
                if (cached == null) {
                    cached = TypedValue()
                    res.getValue(id, cached, true)
                    resourceIdCache.values.set(id, cached)
                }
                cached
            }
            val file = value.string
            if (file != null && StringUtils2.endsWith(file, ".xml")) {
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val imageVectorCache = LocalImageVectorCache.current
                val key = ImageVectorKey(theme, id)
                // Parsed vectors are cached per theme and id through weak references. A collected
                // entry reads as null and is parsed again.
                var entry = imageVectorCache.entries.get(key)?.get()
                if (entry == null) {
                    val parser = res.getXml(id)
                    // Seek parser to start tag.
                    var next = parser.next()
                    while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                        next = parser.next()
                    }
                    if (next != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only <vector> roots are supported. Any other XML root is reported and yields
                    // no painter.
                    if (parser.name != "vector") {
                        ErrorLog.reportError("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                        return null
                    }
                    entry = MessageParamsHelper.parseVectorImage(theme, res, parser, changingConfigurations)
                    imageVectorCache.entries.put(key, WeakReference(entry))
                }
                return rememberVectorPainter(entry.imageVector)
            }
            val theme = context.theme
            // The bitmap is rebuilt only when file, id or theme changes. A drawable that is not a
            // BitmapDrawable fails the cast and surfaces as ResourceLoadException.
            val image = remember(file, id, theme) {
                try {
                    val drawable = res.getDrawable(id, null)
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    BitmapHolder(bitmap)
                } catch (e: Exception) {
                    throw ResourceLoadException("Error attempting to load resource: $file", e)
                }
            }
            // Size is packed the same way, with width high and height low. A 100 x 50 bitmap gives
            // 0x00000064_00000032.
            return BitmapImagePainter(image, (image.bitmap.width.toLong() shl 32) or (image.bitmap.height.toLong() and 0xffffffffL))
        }

        @Composable
        @JvmStatic
        fun rememberScrollDelegate(
            text: ScrollController,
        ): DelegateState {
            val delegateSaver = remember<ScrollDelegateAccessor>(text) { DelegateHolder(text) }
            return AnimationMath.rememberSpringState(delegateSaver)
        }

        @JvmStatic
        fun fillNulls(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (i in fromIndex..<toIndex) {
                array[i] = null
            }
        }

        @JvmStatic
        fun reactionToLabel(interaction: ContentReaction?): String? {
            // The when is exhaustive, so a new ContentReaction constant needs a label here before
            // this compiles.
            return when (interaction) {
                null -> null
                ContentReaction.DISLIKE -> "DISLIKE"
                ContentReaction.LIKE -> "LIKE"
                ContentReaction.LOVE -> "LOVE"
            }
        }

        @JvmStatic
        fun xorBuffer(buffer: ByteBufferCursor, value: ByteArray) {
            val length = value.size
            var index = 0
            do {
                val buffer0: ByteArray? = buffer.data
                var indexInPiece: Int = buffer.start
                val writeLimit: Int = buffer.end
                if (buffer0 != null) {
                    while (indexInPiece < writeLimit) {
                        // index keeps counting across segments, so the repeating key stays aligned
                        // with the bytes processed so far, and applying the same key twice
                        // restores the data. value must be non-empty, since index % length divides
                        // by its size. Null segments are skipped without advancing index.
                        buffer0[indexInPiece] = (buffer0[indexInPiece].toInt() xor value[index % length].toInt()).toByte()
                        indexInPiece++
                        index++
                    }
                }

                // Offset -1 means the cursor is not positioned yet, so the next seek starts at 0;
                // otherwise it moves past the segment just processed. Reaching the end of the
                // backing buffer is reported and ends the pass.
                val offset = buffer.offset
                if (offset == buffer.buffer!!.size) {
                    CoroutineErrors.reportFailure("no more bytes")
                    return
                }
            } while (buffer.seek(if (offset == -1L) 0L else offset + (buffer.end - buffer.start)) != -1)
        }

        @Composable
        @JvmStatic
        internal fun SettingsDialogContent(
            currentItem: VideoQualityItem?,
            currentSpeed: Float,
            items: List<*>,
            onQualityClick: () -> Unit,
            onSpeedClick: () -> Unit,
        ) {
            Column(
                modifier =
                Modifier
                    .clipWithShape(PlayerComposables.sheetShape)
                    .backgroundWithShape(themeColor(PlayerComposables.sheetBackground), FlatShape)
                    .paddingEdges(top = 8f),
            ) {
                PlayerComposables.showActionRow(title = stringResource(R.string.player_controller_settings))

                // The quality row appears only when there are items, and a speed of 0 hides the
                // speed row. PlayerSettingsPanel applies the same checks to pages 1 and 2.
                if (items.isNotEmpty()) {
                    ItemRow(
                        title = stringResource(R.string.player_video_quality),
                        desc = currentItem?.title ?: "",
                        isArrowVisible = true,
                        onClick = onQualityClick,
                        icon = null,
                    )
                }

                if (currentSpeed != 0f) {
                    ItemRow(
                        title = stringResource(R.string.player_video_speed),
                        desc =
                        when (currentSpeed) {
                            // Floats are compared exactly. Only exactly 1f and 2f use the fixed
                            // labels; any other value is formatted into the template.
                            1f -> stringResource(R.string.player_speed_dialog_item_1)
                            2f -> stringResource(R.string.player_speed_dialog_item_2)
                            else -> stringResource(R.string.player_speed_dialog_item_value, currentSpeed)
                        },
                        isArrowVisible = true,
                        onClick = onSpeedClick,
                        icon = null,
                    )
                }

                SheetSpacer(Modifier.fixedHeight(4f))
            }
        }

        @Composable
        @JvmStatic
        fun ItemListContent(
            state: ItemListState,
            selectedIndex: Int,
            onGoodButtonClick: (ContentItem?) -> Unit,
            onRowClick: (Int) -> Unit,
            modifier: Modifier = Modifier,
        ) {
            val isWide = isWideLayout()
            val data = state.items
            val title = state.header.title

            val sections = data.filterIsInstance<TitledDataHolder2>()
            val sectionId = LocalSectionIdProvider.current.idFor(state)

            // Only a narrow layout with exactly one section uses the flat list. Wide layouts, and
            // zero or several sections, get tabs.
            if (!isWide && sections.size == 1) {
                val section = sections.first()
                val singleSectionState = sectionState(state, section, 0, sectionId)
                val listModifier = modifier.paddingAxes(vertical = 20f)
                val header = SectionTitle(title ?: "", 5)
                val onSelect = selectionHandler(state, sectionId, onGoodButtonClick)
                SingleSectionList(
                    header,
                    { SectionContent(section, onGoodButtonClick, singleSectionState) },
                    listModifier,
                    null,
                    onSelect,
                )
            } else {
                val listState = rememberSectionListState(0)
                SectionTabs(state, selectedIndex, listState, onRowClick)
                val listModifier = modifier.paddingAxes(vertical = 20f)
                val header = SectionTitle(title ?: "", 5)
                val entries = sectionEntries(sections)
                val onSelect = selectionHandler(state, sectionId, onGoodButtonClick)
                SectionList(
                    header,
                    entries,
                    { SectionEntries(state, sectionId, isWide, onGoodButtonClick) },
                    listModifier,
                    listState,
                    itemSpacing = 12f,
                    onItemSelected = onSelect,
                )
            }
        }

        @Composable
        @JvmStatic
        fun obtainViewModel(
            reflectClass: KClass<*>,
            owner: ViewModelStoreOwnerHolder,
            key: String?,
            factory: ViewModelFactory?,
            defaultCreationExtras: CreationExtras,
        ): ViewModelKeyHolder? {
            val actualFactory = factory ?: defaultViewModelFactory(owner)
            val viewModelStore = owner.viewModelStore

            val viewModelProvider = ViewModelLookup(viewModelStore, actualFactory, defaultCreationExtras)

            // An explicit key is used as is. Without one, instances are shared per class under the
            // default provider key built from the qualified name.
            if (key != null) {
                return viewModelProvider.get(reflectClass, key)
            }
            val canonicalName = reflectClass.qualifiedName
            if (canonicalName != null) {
                return viewModelProvider.get(reflectClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
            }
            // Local and anonymous classes have no qualified name, so no key can be built and null
            // is returned.
            ErrorLog.reportError("Local and anonymous classes can not be ViewModels")
            return null
        }

        @Composable
        @JvmStatic
        fun ViewModelBinding(onNext: (Any?) -> Unit, onInfinitePanel: InfinitePanelState, viewModel: SearchViewModel? = null) {
            val searchViewModel = viewModel ?: run {
                val viewModelStoreOwner = currentViewModelStoreOwner()
                // Without an explicit view model or an owner, the failure is reported and nothing
                // is composed.
                if (viewModelStoreOwner == null) {
                    CoroutineErrors.reportFailure("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = rememberViewModelFactory(viewModelStoreOwner)
                val extras = if (viewModelStoreOwner is HasDefaultViewModelFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras
                }
                obtainViewModel(SearchViewModel::class, viewModelStoreOwner, null, factory, extras) as SearchViewModel
            }

            val uiState = collectState(searchViewModel.uiState)
            // Back press and item selection both dismiss the panel. On selection it is dismissed
            // before onNext runs.
            BackPressHandler(onBack = { onInfinitePanel.dismiss() })
            SearchResultContent(
                uiState.value,
                searchViewModel::loadMore,
                { item ->
                    onInfinitePanel.dismiss()
                    onNext(item)
                },
                null,
            )
        }

        @Composable
        @JvmStatic
        internal fun PlayerSettingsPanel(
            item: VideoQualityItem?,
            speed: Float,
            items: List<VideoQualityItem?>,
            isShowPlaybackSetting: Boolean,
            isShowSpeedSetting: Boolean,
            onQualitySelected: (VideoQualityItem?) -> Unit,
            onSpeedSelected: (Float) -> Unit,
            onMenuClick: (Int) -> Unit,
        ) {
            // 0: settings menu, 1: quality list, 2: speed list
            val page = remember { mutableIntStateOf(0) }
            // Tapping a row opens its sub-page only when the matching isShow flag is set;
            // otherwise onMenuClick gets that page number. The page lives in remember, so it
            // resets to the menu if this leaves composition.
            when (page.intValue) {
                0 -> SettingsDialogContent(
                    item,
                    speed,
                    items,
                    { if (isShowPlaybackSetting) page.intValue = 1 else onMenuClick(1) },
                    { if (isShowSpeedSetting) page.intValue = 2 else onMenuClick(2) },
                )

                1 -> if (items.isNotEmpty()) {
                    QualitySelectList(item, items, onQualitySelected, true) { page.intValue = 0 }
                }

                2 -> if (speed != 0f) {
                    SpeedSelectList(speed, onSpeedSelected, true) { page.intValue = 0 }
                }
            }
        }

        @Composable
        @JvmStatic
        fun ContentContainer(
            modifier: Modifier,
            content: @Composable () -> Unit,
        ) {
            val measurePolicy = remember { ContentMeasurePolicy }
            androidx.compose.ui.layout.Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // The array grows by two, with key at index and value at index + 1. index may be
            // 0..array.size, and pairs stay aligned only for an even index. Example: [a, b] with
            // index 2 gives [a, b, key, value].
            val newArray = arrayOfNulls<Any>(array.size + 2)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index, newArray, index + 2, array.size - index)
            newArray[index] = key
            newArray[index + 1] = value
            return newArray
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the pair at index and index + 1. index + 2 must not exceed array.size.
            val newArray = arrayOfNulls<Any>(array.size - 2)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index + 2, newArray, index, array.size - index - 2)
            return newArray
        }

        @JvmStatic
        fun removeElement(index: Int, elements: Array<Any?>): Array<Any?> {
            // index must be within 0..elements.size - 1.
            val newArray = arrayOfNulls<Any>(elements.size - 1)
            System.arraycopy(elements, 0, newArray, 0, index)
            System.arraycopy(elements, index + 1, newArray, index, elements.size - index - 1)
            return newArray
        }

        @JvmStatic
        fun formatArray(elements: Array<Any?>, from: Int, length: Int, collection: OwnerCollection): String {
            // Capacity guess: two brackets plus about three characters per element.
            val sb = StringBuilder(2 + length * 3)
            sb.append('[')
            for (i in 0..<length) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = elements[from + i]
                // A collection that holds itself prints "(this Collection)" instead of recursing
                // into its own toString.
                if (element === collection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
            }
            sb.append(']')
            return sb.toString()
        }

        @JvmStatic
        fun observeWith(
            owner: DeliverableQueue,
            token: DeliveryKey,
            callback: (Any?) -> Unit,
        ) {
            owner.observe(token) { value -> callback(value) }
        }

        @JvmStatic
        fun registerModalFlow(activity: AppCompatActivity, store: ModalFlowStore) {
            val intent: Intent? = activity.intent
            val flow: ModalFlowHolder?
            if (intent != null && intent.getBooleanExtra("modal_flow_root", false)) {
                flow = synchronized(store) { // Root of a new modal flow: start a fresh one under a random id
                    val id = UUID.randomUUID().toString()
                    store.obtainFlow(id)
                }
            } else {
                flow = synchronized(store) { // Otherwise reattach to the most recent flow in the store, if any
                    val current = store.flows.peek() as ModalFlowHolder?
                    current?.let { store.obtainFlow(it.id) }
                }
            }
            // With no root flag and an empty store there is no flow to attach to, so neither the
            // collector nor the cleanup observer is registered.
            if (flow == null) {
                return
            }
            CoroutineLauncher.launch(
                LifecycleScopes.coroutineScopeOf(activity.lifecycle),
                null,
                null,
                LifecycleCollectCoroutine(activity, store, flow, null),
                3,
            )

            activity.lifecycle.addObserver(
                LifecycleCleanup(1,
                    store,
                    flow))
        }

        @JvmStatic
        fun logError(tag: String, text: String?, throwable: Exception?) {
            val logTag = "TRuntime." + tag
            // On older Android releases isLoggable throws for tags longer than 23 characters. The
            // "TRuntime." prefix takes 9 of them, which leaves 14 for tag.
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, text, throwable)
            }
        }

        @JvmStatic
        fun logDebug(value: Any?, logTag: String, msg: String) {
            val text = "TRuntime." + logTag
            if (Log.isLoggable(text, Log.DEBUG)) {
                // msg is a format string with one argument. It is only formatted when debug
                // logging is enabled for this tag.
                Log.d(text, String.format(msg, value))
            }
        }
    }
}
