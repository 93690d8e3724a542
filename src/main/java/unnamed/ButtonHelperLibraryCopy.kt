// Library copy (served: androidx.compose.ui:ui-text, androidx.compose.ui:ui, androidx.compose.foundation:foundation, com.squareup.okhttp3:okhttp, androidx.lifecycle:lifecycle-viewmodel-compose, androidx.compose.runtime:runtime, com.google.guava:guava): members R8 merged into ButtonHelper; kept out of the build.
// getOffsetInRect, getAdvanceAt: ui-text's rect-to-offset search over a text Layout; getOrientedOffset/Size: foundation's lazy layout packed positions;
// loadVectorPainter: ui's painterResource; xorBuffer: okhttp's WebSocket mask toggle; obtainViewModel: viewmodel-compose's get();
// insertPair, removePair, removeElement, formatArray: the runtime's persistent-collection array helpers.
package unnamed

import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Groups helpers that hold no state of their own: hit-testing a text line against a rectangle,
 * unpacking two 32-bit halves from a Long, loading a painter from a resource id, XOR-masking
 * cursor segments, looking up a view model, and copying object arrays with slots inserted or
 * removed.
 */
object ButtonHelperLibraryCopy {
        @JvmStatic
        fun getOffsetInRect(tv: TextViewWrapper,
                            layout: Layout, uppDocumentLayout: ComponentHolder,
                            line: Int, rect: RectF, boundaryFinder: RunBoundaryFinder, tester: RectPredicate,
                            canFloodForward: Boolean): Int {
            // Finds the offset on one line whose text unit, as split by boundaryFinder, passes
            // tester against rect. It returns the first match when canFloodForward is true and the
            // last otherwise, or -1 when nothing matches. It builds per-character x edges, splits
            // the line into bidi runs, binary-searches each run for the character under the rect's
            // edge, snaps that to a unit, then walks unit by unit.
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // An empty line has no characters to test, so it returns before anything is allocated.
            if (lineStart == lineEnd) {
                return -1
            }
            // Each character takes two slots. For a line spanning offsets 10 to 13, the size is 6,
            // and character 11 uses slots 2 and 3.
            val charAdvances = FloatArray((lineEnd - lineStart) * 2)
            val textLayout = tv.layout
            val startOffset = textLayout.getLineStart(line)
            val endOffset = tv.lineEndOffset(line)
            if (charAdvances.size < (endOffset - startOffset) * 2) {
                reportInvalidArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
            }
            val horizontalDirectionCalculator = HorizontalPositionCalculator(tv)
            // Paragraph direction and the character's own direction pick one of four branches.
            // Each branch decides which of the two positions, at offset and at offset + 1, lands
            // in the even slot. Later code reads the even slot as a span's left x and the odd
            // slot, through getAdvanceAt, as its right x.
            val isLineLtr = textLayout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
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

            // Run bounds are read from uppDocumentLayout's layout for the same line index. The
            // paragraph start then turns them into paragraph-relative offsets for the bidi object.
            val runLayout = uppDocumentLayout.layout as Layout
            val runStart = runLayout.getLineStart(line)
            val runEnd = runLayout.getLineEnd(line)

            val runIndex = uppDocumentLayout.getParagraphForOffset(runStart, false)
            val runStartOffset = uppDocumentLayout.getParagraphStart(runIndex)

            val container = uppDocumentLayout.getParagraphBidi(runIndex)
            // Run starts and limits from the line bidi are relative to the line, so runStart is
            // added back. For a paragraph starting at 40 and a line covering 50 to 70,
            // createLineBidi(10, 30) is called, and a run starting at 5 maps to offset 55. An odd
            // level marks a run as RTL.
            val lineContainer = container?.createLineBidi(runStart - runStartOffset, runEnd - runStartOffset)
            val testRuns = if (lineContainer != null) Array<BidiRunSpan>(lineContainer.runCount) { index: Int ->
                BidiRunSpan(lineContainer.getRunStart(index) + runStart,
                    lineContainer.getRunLimit(index) + runStart,
                    lineContainer.getRunLevel(index) % 2 == 1)

            } else arrayOf<BidiRunSpan>(BidiRunSpan(runStart, runEnd, runLayout.isRtlCharAt(runStart)))

            // Visiting runs in order lets the forward search return the earliest match. The
            // reversed order lets the backward search return the latest match.
            for (i in if (canFloodForward) testRuns.indices else testRuns.indices.reversed()) {
                val run = testRuns[i]
                val runRtl = run.isRtl
                var runStart = run.start
                var runEnd = run.end
                // These are the run's visual bounds. For an RTL run, the left x comes from its
                // last character and the right x from its first.
                val runStartX = if (runRtl) charAdvances[(runEnd - 1 - lineStart) * 2] else charAdvances[(runStart - lineStart) * 2]
                val runEndX = if (runRtl) getAdvanceAt(runStart, lineStart, charAdvances) else getAdvanceAt(runEnd - 1, lineStart, charAdvances)
                if (canFloodForward) {
                    // A run lying wholly left or right of rect cannot contain a match.
                    if (runEndX < rect.left || runStartX > rect.right) {
                        continue
                    }
                    var result: Int
                    // When the rect starts at or before the run's leading edge, the search begins
                    // at the run's first character.
                    if (!runRtl && rect.left <= runStartX || runRtl && rect.right >= runEndX) {
                        result = runStart
                    } else {
                        var i = runEnd
                        var j = runStart
                        // Narrows j and i until they are adjacent. For LTR, i keeps characters
                        // whose left edge lies past rect.left. Example with lineStart 0, run 0 to
                        // 8, 10px characters and rect.left 35: k=4 (x 40) sets i=4, k=2 sets j=2,
                        // k=3 (x 30) sets j=3, giving 3, the character spanning 30 to 40.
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
                    // The next end boundary after result, followed by the previous start boundary
                    // before it, snaps result to the start of the unit that contains it. A result
                    // of -1 means no unit follows, so the run is skipped.
                    val unitEnd = boundaryFinder.nextEndBoundary(result)
                    if (unitEnd == -1) {
                        continue
                    }
                    result = boundaryFinder.previousStartBoundary(unitEnd)
                    if (result >= runEnd) {
                        continue
                    }
                    // The run start only moves forward. A unit that begins before the run keeps
                    // the run's own start.
                    if (result >= runStart) {
                        runStart = result
                    }
                    val firstUnitEnd = if (unitEnd > runEnd) runEnd else unitEnd
                    val evalRunSpan = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                    var startIdx = runStart
                    var endIdx = firstUnitEnd
                    // Each unit's span uses the full line height and the unit's x extent, clipped
                    // to the run. The first span that tester accepts returns that unit's start
                    // offset.
                    while (true) {
                        evalRunSpan.left = if (runRtl) charAdvances[(endIdx - 1 - lineStart) * 2] else charAdvances[(startIdx - lineStart) * 2]
                        evalRunSpan.right = if (runRtl) getAdvanceAt(startIdx, lineStart, charAdvances) else getAdvanceAt(endIdx - 1, lineStart, charAdvances)
                        if (tester.invoke(evalRunSpan, rect)) {
                            return startIdx
                        }
                        startIdx = boundaryFinder.nextStartBoundary(startIdx)
                        // Stops when there is no further unit or the next one begins at or past
                        // the run's end.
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
                    // When the rect reaches past the run's trailing edge, the run's last character
                    // is the candidate.
                    if (!runRtl && rect.right >= runEndX || runRtl && rect.left <= runStartX) {
                        result = runEnd - 1
                    } else {
                        var i = runEnd
                        var j = runStart
                        while (i - j > 1) {
                            val k = (i + j) / 2
                            val advance = charAdvances[(k - lineStart) * 2]
                            // The same search as the forward case, measured against rect.right
                            // instead of rect.left.
                            val keepLeft = !runRtl && advance > rect.right || runRtl && advance < rect.left
                            if (keepLeft) {
                                i = k
                            } else {
                                j = k
                            }
                        }
                        result = if (runRtl) i else j
                    }
                    // Passing result + 1 lets a unit that begins exactly at result count as the
                    // unit containing it.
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
                    // Shrinking runEnd to the unit's end makes the backward walk start from the
                    // unit that holds result.
                    if (unitEnd <= runEnd) {
                        runEnd = unitEnd
                    }
                    val evalRunSpan = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                    // Here startIdx is a unit's exclusive end and endIdx its start. A hit
                    // therefore returns the unit's end offset, not its start.
                    var startIdx = runEnd
                    var endIdx = unitStart
                    while (true) {
                        evalRunSpan.left = if (runRtl) charAdvances[(startIdx - 1 - lineStart) * 2] else charAdvances[(endIdx - lineStart) * 2]
                        evalRunSpan.right = if (runRtl) getAdvanceAt(endIdx, lineStart, charAdvances) else getAdvanceAt(startIdx - 1, lineStart, charAdvances)
                        if (tester.invoke(evalRunSpan, rect)) {
                            return startIdx
                        }
                        // Steps back to the previous unit's end, and stops at -1 or once that end
                        // reaches the run start.
                        startIdx = boundaryFinder.previousEndBoundary(startIdx)
                        if (startIdx == -1 || startIdx <= runStart) {
                            break
                        }
                        endIdx = boundaryFinder.previousStartBoundary(startIdx).let { if (it < runStart) runStart else it }
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun getAdvanceAt(
            offset: Int,
            arrayStart: Int,
            advances: FloatArray,
        ): Float {
            // Reads the odd slot of an offset's pair. With offset 12 and arrayStart 10, that is
            // index 5.
            return advances[(offset - arrayStart) * 2 + 1]
        }

        @JvmStatic
        fun getOrientedOffset(offset: PackedPosition, orientation: OrientationType): Int {
            // Vertical takes the low 32 bits and any other orientation the high 32 bits. For (3
            // shl 32) or 7, this gives 7 for Vertical and 3 otherwise.
            return (if (orientation == OrientationType.Vertical) (offset as PackedPositionValue).packedOffset and 0xffffffffL else (offset as PackedPositionValue).packedOffset shr 32).toInt()
        }

        @JvmStatic
        internal fun getOrientedSize(size: PackedPosition, orientation: OrientationType): Int {
            return (if (orientation == OrientationType.Vertical) (size as PackedPositionValue).packedSize and 0xffffffffL else (size as PackedPositionValue).packedSize shr 32).toInt()
        }

        @Composable
        @JvmStatic
        fun loadVectorPainter(id: Int): Painter? {
            // The resolved TypedValue for each id is cached in a shared cache. The lookup and the
            // fill run under its monitor so the check and the store form one step.
            val context = LocalAndroidContext.current
            val res = LocalAndroidResources.current
            val resourceIdCache = LocalResourceIdCache.current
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
            // Resources whose file name ends in ".xml" are parsed as vector images. Any other file
            // is loaded as a bitmap drawable.
            if (file != null && StringUtils2.endsWith(file, ".xml")) {
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val imageVectorCache = LocalImageVectorCache.current
                // Vector entries are keyed by theme and id and held weakly. A missing or cleared
                // reference yields null, and the XML is then parsed again and stored.
                val key = ImageVectorKey(theme, id)
                var entry = imageVectorCache.entries.get(key)?.get()
                if (entry == null) {
                    val parser = res.getXml(id)
                    // Seek parser to start tag.
                    var next = parser.next()
                    // Skips to the first start tag. A document with no start tag throws instead of
                    // parsing.
                    while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                        next = parser.next()
                    }
                    if (next != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // A root element other than vector is reported and yields no painter.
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
            // The bitmap is remembered per file, id and theme. Any failure, including a drawable
            // that is not a BitmapDrawable, is rethrown naming the file.
            val image = remember(file, id, theme) {
                try {
                    val drawable = res.getDrawable(id, null)
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    BitmapHolder(bitmap)
                } catch (e: Exception) {
                    throw ResourceLoadException("Error attempting to load resource: $file", e)
                }
            }
            // Intrinsic size packs width in the high 32 bits and height in the low ones. A 64×32
            // bitmap gives (64 shl 32) or 32.
            return BitmapImagePainter(image, (image.bitmap.width.toLong() shl 32) or (image.bitmap.height.toLong() and 0xffffffffL))
        }

        @JvmStatic
        fun xorBuffer(buffer: ByteBufferCursor, value: ByteArray) {
            // XORs the cursor's bytes in place, repeating value as the key. index carries across
            // segments, so if the first segment holds 6 bytes and the key is 4 long, the next
            // segment starts at key[2]. value must be non-empty whenever a byte is visited,
            // because of the modulo.
            val length = value.size
            var index = 0
            do {
                val buffer0: ByteArray? = buffer.data
                var indexInPiece: Int = buffer.start
                val writeLimit: Int = buffer.end
                // A segment with null data is skipped without advancing the key.
                if (buffer0 != null) {
                    while (indexInPiece < writeLimit) {
                        buffer0[indexInPiece] = (buffer0[indexInPiece].toInt() xor value[index % length].toInt()).toByte()
                        indexInPiece++
                        index++
                    }
                }

                val offset = buffer.offset
                // When the cursor's offset equals the size of its buffer, the failure is reported
                // and masking stops.
                if (offset == buffer.buffer!!.size) {
                    CoroutineErrors.reportFailure("no more bytes")
                    return
                }
            } while (buffer.seek(if (offset == -1L) 0L else offset + (buffer.end - buffer.start)) != -1)
        }

        @Composable
        @JvmStatic
        fun obtainViewModel(
            reflectClass: KClass<*>,
            owner: ViewModelStoreOwnerHolder,
            key: String?,
            factory: ViewModelProvider.Factory?,
            defaultCreationExtras: CreationExtras,
        ): ViewModelKeyHolder? {
            // Without an explicit factory, the owner supplies the default one.
            val actualFactory = factory ?: defaultViewModelFactory(owner)
            val viewModelStore = owner.viewModelStore

            val viewModelProvider = ViewModelLookup(viewModelStore, actualFactory, defaultCreationExtras)

            // An explicit key is used as given. Otherwise the key is the default prefix plus the
            // class's qualified name, so repeated keyless calls for one class ask the store for
            // the same key.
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

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // Opens two slots at index and shifts the tail right; index may range from 0 to the
            // array size. Inserting at 2 into [k0,v0,k1,v1] gives [k0,v0,k,v,k1,v1].
            val newArray = arrayOfNulls<Any>(array.size + 2)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index, newArray, index + 2, array.size - index)
            newArray[index] = key
            newArray[index + 1] = value
            return newArray
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the slots at index and index + 1 and shifts the tail left, so index must be at
            // most size - 2.
            val newArray = arrayOfNulls<Any>(array.size - 2)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index + 2, newArray, index, array.size - index - 2)
            return newArray
        }

        @JvmStatic
        fun removeElement(index: Int, elements: Array<Any?>): Array<Any?> {
            // Drops the slot at index and shifts the rest left; index must be within the array.
            val newArray = arrayOfNulls<Any>(elements.size - 1)
            System.arraycopy(elements, 0, newArray, 0, index)
            System.arraycopy(elements, index + 1, newArray, index, elements.size - index - 1)
            return newArray
        }

        @JvmStatic
        fun formatArray(elements: Array<Any?>, from: Int, length: Int, collection: OwnerCollection): String {
            // Prints length elements starting at from. An element identical to collection is
            // printed as a placeholder rather than by calling its own toString, for example "[1,
            // (this Collection)]".
            val sb = StringBuilder(2 + length * 3)
            sb.append('[')
            for (i in 0..<length) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = elements[from + i]
                if (element === collection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
            }
            sb.append(']')
            return sb.toString()
        }

}
// wrapSerializable: Guava's Suppliers.memoize (serializable or plain memoizing supplier; com.google.guava:guava); nothing calls it.
        @JvmStatic
        fun wrapSerializable(value: SupplierBase<Any?>): SupplierBase<Any?> {
            // A value that is already a ValueWrapper or a SerializableValueWrapper is returned as
            // is, so wrapping twice does not nest. Serializable values get the serializable
            // wrapper, and all others the plain one.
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

