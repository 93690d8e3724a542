// Library copy (served: androidx.media3 extractor and text utilities, androidx.glance-appwidget session, androidx.room; not served: kotlin-reflect): members R8 merged into GeneralUtilsKt; kept out of the build.
package unnamed
import android.content.Context
import android.text.Layout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import org.json.JSONObject

/**
 * Skips a block header.
 */
fun parseBlockHeader(cp: BitReader) {
    val type = cp.readBits(2)
    var angleBits = 6
    // Type 0 carries a fixed 6 bits. Type 3 reads only the count and nothing after it.
    if (type == 0) {
        cp.skipBits(6)
        return
    }
    var elevationBits = 5
    // If readVariableLength returns -1, count becomes 0. Type 1 then skips nothing and the type 2
    // loop does not run.
    val count = readVariableLength(cp, 5, 8, 16) + 1
    if (type == 1) {
        cp.skipBits(count * 7)
        return
    }
    if (type == 2) {
        val fineSteps = cp.readBit()
        // The fine flag changes both the field widths and the scale. When it is set, elevation has
        // 7 bits, angle has 8 and the scale is 1. When it is clear, the widths are 5 and 6 and
        // each value is multiplied by 5.
        val scale = if (fineSteps) 1 else 5
        if (fineSteps) {
            elevationBits = 7
        }
        if (fineSteps) {
            angleBits = 8
        }
        var index = 0
        while (index < count) {
            var angle: Int
            if (cp.readBit()) {
                cp.skipBits(7)
                angle = 0
            } else {
                // && short-circuits, so the elevation field is read only when the 2-bit value is
                // 3. The extra bit follows only when the scaled elevation is non-zero.
                if (cp.readBits(2) == 3 && cp.readBits(elevationBits) * scale != 0) {
                    cp.skipBit()
                }
                angle = cp.readBits(angleBits) * scale
                // Angles of 0 and 180 have no extra bit here, and none of the pair bit below
                // either.
                if (angle != 0 && angle != 180) {
                    cp.skipBit()
                }
                cp.skipBit()
            }
            // A set bit here makes the entry count for two.
            if (angle != 0 && angle != 180 && cp.readBit()) {
                index++
            }
            index++
        }
    }
}

/**
 * Emits a timed segment for every event that has entries, starting at the start time of [jke1].
 *
 * If [TimeRange.includeEarlier] is set, the events before the start time are emitted afterwards.
 */
fun emitSegmentsForRange(
  wje1: SeekMap,
  jke1: TimeRange,
  dg: SegmentConsumer
) {
    // Index of the first event to emit.
    var startIndex =
      if (jke1.startTimeUs == -9223372036854775807L) 0 else wje1.nextIndex(jke1.startTimeUs).takeIf { it != -1 } ?: wje1.eventCount()
    // The index returned is the first event strictly after the start time, at least as the
    // decrement here assumes. The decrement pulls in an event that falls exactly on the start
    // time.
    if (startIndex > 0 && wje1.timeAt(startIndex - 1) == jke1.startTimeUs) {
        // An event exactly at the start time is emitted as well.
        startIndex--
    }

    var emittedFirstSegment = false

    // A start time equal to this sentinel means "from the beginning". No partial first segment is
    // built for it.
    if (jke1.startTimeUs != -9223372036854775807L && startIndex < wje1.eventCount()) {
        val seekPositionSeekPoints = wje1.eventsAt(jke1.startTimeUs)
        val seekPoint = wje1.timeAt(startIndex)
        // The leading partial segment covers [start, first event). It carries the entries found at
        // the start time.
        if (seekPositionSeekPoints.isNotEmpty() && jke1.startTimeUs < seekPoint) {
            // Segment from the start time up to the first event.
            dg.accept(
              TimedSegment(
                jke1.startTimeUs,
                seekPoint - jke1.startTimeUs,
                seekPositionSeekPoints
              )
            )
            emittedFirstSegment = true
        }
    }

    for (i in startIndex until wje1.eventCount()) {
        emitSegment(wje1, i, dg)
    }

    if (jke1.includeEarlier) {
        // When a partial first segment was emitted, the event before the start is not emitted as a
        // whole here. It becomes the closing partial segment below, so that stretch is not covered
        // twice.
        if (emittedFirstSegment) {
            startIndex--
        }

        // Events before the start time.
        for (i in 0 until startIndex) {
            emitSegment(wje1, i, dg)
        }

        if (emittedFirstSegment) {
            val seekPositionSeekPoints = wje1.eventsAt(jke1.startTimeUs)
            val seekPoint = wje1.timeAt(startIndex)
            // The closing segment runs from the event before the start time up to the start time.
            // For example, events at 0 and 100 with a start at 40 give [40,100) first and [0,40)
            // last.
            dg.accept(
              TimedSegment(
                seekPoint,
                jke1.startTimeUs - wje1.timeAt(startIndex),
                seekPositionSeekPoints
              )
            )
        }
    }
}

/**
 * Emits a timed segment for the selected event, or none if the event doesn't have entries.
 */
fun emitSegment(wje1: SeekMap, index: Int, dg: SegmentConsumer) {
    val eventsTimeUs = wje1.timeAt(index)
    // Skip events without entries.
    val seekPointEvents = wje1.eventsAt(eventsTimeUs)
    if (seekPointEvents.isEmpty()) {
        return
    }

    // An event with entries has to have a following event, because its duration is measured up to
    // that event.
    if (index == wje1.eventCount() - 1) {
        // The last event cannot have entries.
        StateChecks.fail()
        return
    }

    val durationUs = wje1.timeAt(index + 1) - wje1.timeAt(index)
    // Zero or negative gaps between consecutive events produce no segment.
    if (durationUs > 0L) {
        dg.accept(
          TimedSegment(
            eventsTimeUs,
            durationUs,
            seekPointEvents
          )
        )
    }
}

/**
 * Runs a session for [scope] and releases everything set up for it when [session] returns or fails.
 */
suspend fun launchSession(
    scope: SessionScope,
    context: Context,
    session: RenderSession,
    target: RenderTarget,
    options: RenderOptions
) {
    val frameClock = SessionFrameClock(scope)
    // This job only keeps scope active until it is cancelled in finally.
    val keepAliveJob = scope.launch { awaitCancellation() }
    val rootNode = RootNode(50)
    val isReady = MutableStateFlow(false)
    val errorHandler = SessionErrorHandler(scope, session, context)
    val supervisor = SupervisorJob()
    val parentScope = (scope as SessionScopeImpl).parent
    val parentJob = parentScope.coroutineContext[Job]
    // The supervisor is a fresh root job. It is tied to the parent here, so that cancelling the
    // parent also cancels work started under sessionContext.
    parentJob?.invokeOnCompletion { supervisor.cancel() }
    val sessionContext = parentScope.coroutineContext + supervisor + errorHandler
    val composer = SessionComposer(sessionContext)
    val applier = NodeApplier(rootNode)
    val composition = SessionComposition(composer, applier)
    try {
        scope.launch(frameClock) {
            session.start(composition, context, composer, scope)
        }
        scope.launch {
            session.observe(composer, isReady, context, rootNode, scope, target)
        }
        // Wait until the session reports that it is ready.
        isReady.first { it }
        session.render(context) { target.attach(scope, frameClock) }
    } finally {
        composition.dispose()
        frameClock.stop()
        keepAliveJob.cancel()
        composer.cancel()
    }
}


/**
 * Returns the number of rows affected by the last changes.
 */
fun DatabaseConnection.getChangedRowCount(): Int =
    prepare("SELECT changes()").use {
        // changes() counts rows from the most recent statement on this same connection. The count
        // is narrowed to Int.
        it.step()
        it.getLong(0).toInt()
    }

/**
 * Reads a value that is stored in up to three levels. The next level is read only if the
 * previous one holds its maximum value, and the values read are added up.
 *
 * @param cp The [BitReader].
 * @param numberBitsFirstLevel Number of bits of the first level.
 * @param numberBitsSecondLevel Number of bits of the second level.
 * @param numberBitsThirdLevel Number of bits of the third level.
 *
 * @return The value read, or `-1` in case there wasn't enough data to read it.
 */
fun readVariableLength(
    cp: BitReader,
    numberBitsFirstLevel: Int,
    numberBitsSecondLevel: Int,
    numberBitsThirdLevel: Int
): Int {
    ArgumentChecks.check(
        maxOf(maxOf(numberBitsFirstLevel, numberBitsSecondLevel), numberBitsThirdLevel) <= 31
    )

    // This is the all-ones value of a level, and only that value lets the next level be read. With
    // widths 5, 8 and 16, reading 31, then 255, then 10 returns 31 + 255 + 10 = 296.
    val valueAtFirstLevel = (1 shl numberBitsFirstLevel) - 1
    val valueAtSecondLevel = (1 shl numberBitsSecondLevel) - 1

    // Fails if the largest possible value overflows an Int.
    Math.addExact(Math.addExact(valueAtFirstLevel, valueAtSecondLevel), 1 shl numberBitsThirdLevel)

    // -1 is returned without consuming any bits of the level that does not fit. Bits of earlier
    // levels stay consumed.
    if (cp.bitsLeft() < numberBitsFirstLevel) { // The buffer is not filled enough to read first level length.
        return -1
    }
    var increment = cp.readBits(numberBitsFirstLevel)
    if (increment == valueAtFirstLevel) {
        if (cp.bitsLeft() < numberBitsSecondLevel) { // The buffer is not filled enough to read second level length.
            return -1
        }
        val secondLevelValue = cp.readBits(numberBitsSecondLevel)
        increment += secondLevelValue
        if (secondLevelValue == valueAtSecondLevel) {
            if (cp.bitsLeft() < numberBitsThirdLevel) { // The buffer is not filled enough to read third level length.
                return -1
            }
            return cp.readBits(numberBitsThirdLevel) + increment
        }
    }
    return increment
}

/**
 * Splits the items of [collection] into groups and keeps, for every group, the most specific item
 * together with the items it is not more specific than.
 *
 * @param collection The collection to be grouped.
 * @param keyBlock Lambda that computes a key for each item.
 */
fun <T : Any> groupAndOrder(collection: Collection<T>, keyBlock: (T) -> RankedKey): Collection<T> {
    // If there is a collection with 1 or less items return it
    if (collection.size <= 1) return collection
    // Work on a copy of the collection so we don't modify the original.
    val pool: LinkedList<T> = LinkedList(collection)
    val sortedCollection = CompactSet<T>()

    // The loop ends only because extractGroup takes the grouped items out of pool. Otherwise the
    // same head would be picked again forever.
    while (pool.isNotEmpty()) {
        // Take the item at the head of the pool to build its group.
        val base = pool.first()
        // Holder for items that conflict with the group.
        val duplicates = CompactSet<T>()
        val filtered = SpecificityUtil.extractGroup(base, pool, keyBlock) { duplicates.add(it) }
        // A unique item without conflicts is taken as it is.
        if (filtered.size == 1 && duplicates.isEmpty()) {
            sortedCollection.add(filtered.single())
            continue
        }
        val mostSpecific = SpecificityUtil.selectMostSpecific(filtered, keyBlock)
        val baseKey = keyBlock(mostSpecific)
        // Keep the items the chosen one is not more specific than.
        filtered.forEach { element ->
            if (!SpecificityUtil.isMoreSpecific(baseKey, keyBlock(element))) {
                duplicates.add(element)
            }
        }

        // In the result, items that conflict or are not outranked come before the most specific
        // item of their group.
        if (duplicates.isNotEmpty()) {
            sortedCollection.addAll(duplicates)
        }
        sortedCollection.add(mostSpecific)
    }
    return sortedCollection
}

/**
 * Skips a flags section.
 *
 * @param cp The [BitReader].
 */
fun parseFlagsSection(cp: BitReader) {
    cp.skipBits(3)
    cp.skipBits(8)

    // Both flags are read before the fields they announce.
    val hasFirstField = cp.readBit()
    val hasSecondField = cp.readBit()
    if (hasFirstField) {
        cp.skipBits(5)
    }
    if (hasSecondField) {
        cp.skipBits(6)
    }
}

