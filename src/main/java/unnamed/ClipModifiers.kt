/*
 * Collects unrelated helpers in one Kotlin object: Compose modifier shortcuts, ASCII case helpers
 * for strings, coroutine scope checks, request-header building, a parser for ISO-8601 style
 * instant strings, and several hand-expanded composable functions. Each of those composables
 * follows the same protocol. It opens a restart group, folds parameter change checks into a dirty
 * bit mask, and either runs its body or skips to the group end. It then registers a restart block
 * that calls the function again with the same arguments. Where a body builds a lambda or a policy,
 * it caches it through rememberedValue and updateRememberedValue, and rebuilds it only when the
 * dirty bits or instance checks report a changed input. The parser and string helpers are pure,
 * and the only shared state is the object's JVM fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlin.time.ExperimentalTime::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.clickable


import androidx.compose.material3.DividerDefaults
import androidx.media3.datasource.DataSpec
import androidx.compose.runtime.CompositionLocalMap

import androidx.compose.ui.draw.clip as clipTo
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.fragment.app.Fragment
import java.io.IOException
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Instant
import net.cj.cjhv.gs.tving.R
import androidx.media3.extractor.Extractor

object ClipModifiers {
    /**
     * Delegates to the Compose clip modifier, imported as clipTo, so drawing outside the shape's
     * outline is cut off.
     */
    @JvmStatic fun clip(modifier: Modifier2, shape: androidx.compose.ui.graphics.Shape): Modifier2 = modifier.clipTo(shape)
    /**
     * Clips to the layout bounds, which is a rectangle the size of the measured node.
     */
    @JvmStatic fun clipToBounds(modifier: Modifier2): Modifier2 = modifier.clipToBounds()

    /**
     * Mutable reflection handle that starts as null; it sits beside reflectReady, and both are
     * plain JVM fields that Java code can read and write without accessors.
     */
    @JvmField
    var reflectMethod: Method? = null

    /**
     * Flag that starts as false and belongs with reflectMethod above.
     */
    @JvmField
    var reflectReady = false

    /**
     * Created once when the object initializes, so every reader shares one composable lambda
     * instance; the integer is the fixed key handed to composableLambdaInstance, and false is its
     * tracked argument.
     */
    @JvmField
    val zeroTimeoutSpec = androidx.compose.runtime.internal.composableLambdaInstance(422531163, false, ComposableBlocks(25))

    /**
     * Same construction as zeroTimeoutSpec, with its own key and the ComposableBlocks variant
     * selected by 26.
     */
    @JvmField
    val defaultTimeoutSpec = androidx.compose.runtime.internal.composableLambdaInstance(1284564946, false, ComposableBlocks(26))

    /**
     * Composable lambda instance wrapping the RetryBlocks variant selected by 7, built once and
     * shared.
     */
    @JvmField
    val retrySpec = androidx.compose.runtime.internal.composableLambdaInstance(-1759434350, false, RetryBlocks(7))

    /**
     * ComposerSetter built with selector 2; ioDispatcherHolder below uses selector 3, and both are
     * created once per process.
     */
    @JvmField
    val defaultDispatcherHolder = ComposerSetter(2)

    @JvmField
    val ioDispatcherHolder = ComposerSetter(3)

    /**
     * Holds no data; only its identity matters, so one instance is shared by everything that
     * refers to it.
     */
    @JvmField
    val lockObject = Any()

    /**
     * Single shared ComposerSlotFactory built with selector 1.
     */
    @JvmField
    val emptyStateHolder = ComposerSlotFactory(1)

    /**
     * Shared policy instance, created once rather than per composition.
     */
    @JvmField
    val defaultPolicy = ComposeRoundedCardPolicy()

    /**
     * Treats the receiver Int as a nanosecond adjustment and the argument as whole seconds,
     * normalising the pair so the nanosecond part lands in 0..999,999,999. Example: receiver -1
     * with seconds 10 gives secCarry -1, totalSec 9 and nanoseconds 999,999,999.
     */
    fun Int.durationFromSeconds(seconds: Long): Instant {
        // floorDiv rounds toward negative infinity, so a negative nanosecond value borrows a whole
        // second instead of leaving a negative remainder; for an Int receiver, secCarry always
        // stays within -3..2.
        val secCarry = Math.floorDiv(this.toLong(), 1_000_000_000L)
        // addExact throws on Long overflow instead of wrapping around silently.
        val totalSec = try {
            Math.addExact(seconds, secCarry)
        } catch (overflow: ArithmeticException) {
            // An overflowing sum is clamped by the sign of the seconds argument, because the small
            // carry cannot change which way the sum overflowed.
            return if (seconds > 0) Instant.MAX else Instant.MIN
        }
        // Subtracting secCarry whole seconds leaves the non-negative remainder that goes with the
        // floored carry.
        val floorRem = this - secCarry * 1_000_000_000L
        return when {
            // Second counts outside these two fixed bounds clamp to Instant.MIN or Instant.MAX
            // instead of building an Instant from them.
            totalSec < -31_557_014_167_219_200L -> Instant.MIN
            totalSec > 31_556_889_864_403_199L -> Instant.MAX
            else -> Instant(totalSec, floorRem.toInt())
        }
    }

    /**
     * Builds an insertion-ordered header map with up to three entries, in argument order, so
     * iteration order matches the order of the parameters.
     */
    fun buildRequestHeaders(
        cookie: String?,
        tvingParam1: String?,
        tvingParam2: String?,
    ): LinkedHashMap<String, String> =
        LinkedHashMap<String, String>().apply {
            // A null or blank value, as judged by StringUtils2.isBlank, adds no entry, so an empty
            // map results when all three are missing.
            cookie?.let { if (!StringUtils2.isBlank(it)) this["Cookie"] = it }
            tvingParam1?.let { if (!StringUtils2.isBlank(it)) this["x-tving-param1"] = it }
            tvingParam2?.let { if (!StringUtils2.isBlank(it)) this["x-tving-param2"] = it }
        }

    /**
     * Appends a SwipeDismissElement built from the given layout after this modifier chain.
     */
    fun Modifier2.withSwipeDismiss(layout: AuthGateLayout): Modifier2 =
        this.then(
            SwipeDismissElement(layout),
        )

    /**
     * A context with no element under CoroutineKeys.JOB counts as active, so only a job that
     * exists and is no longer active gives false.
     */
    fun CoroutineScope2.isScopeActive(): Boolean =
        (coroutineContext.get(CoroutineKeys.JOB) as Job?)?.let { it.isActive } ?: true

    /**
     * Checks only the 26 ASCII capitals; accented and other Unicode capitals return false.
     */
    fun Char.isUpperAsciiLetter(): Boolean = this >= 'A' && this <= 'Z'

    /**
     * Same test as isUpperAsciiLetter for the char at index: '[' is the code point right after
     * 'Z'. Throws when index is outside the string.
     */
    fun isUpperAsciiAt(index: Int, s: String): Boolean {
        val ch = s[index]
        return 'A' <= ch && ch < '['
    }

    /**
     * Appends an ItemNodeElement for the given item after this modifier chain.
     */
    fun Modifier2.withClipToBounds(item: AbstractItem): Modifier2 =
        this.then(
            ItemNodeElement(item),
        )

    /**
     * Media3's DashUtil.loadChunkIndex: loads the representation's initialization and index data and
     * returns its chunk index, or null when the representation has no segment index.
     */
    @Throws(IOException::class)
    fun loadMediaExtractor(
        dataSource: androidx.media3.datasource.DataSource,
        position: Int,
        representation: androidx.media3.exoplayer.dash.manifest.Representation,
    ): androidx.media3.extractor.ChunkIndex? =
        androidx.media3.exoplayer.dash.DashUtil.loadChunkIndex(dataSource, position, representation)

    /**
     * Attaches the nested-scroll connection to this modifier; a null dispatcher is passed through
     * unchanged.
     */
    fun Modifier2.withDraggableState(
        state: androidx.compose.ui.input.nestedscroll.NestedScrollConnection,
        delegate: androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher?,
    ): Modifier2 =
        this.nestedScroll(state, delegate)

    /**
     * Parses an instant with a 4 to 10 digit year, then -MM-DDTHH:MM:SS, an optional fraction of 1
     * to 9 digits, and then either Z or a numeric offset. It returns the epoch-second and
     * nanosecond pair after applying the offset. Every check that fails returns its failure from
     * the parse block, and the single toInstant call at the end turns success or failure into the
     * result.
     */
    fun parseIsoInstant(value: String): Instant {
        val result: InstantParseResult
        // An empty string skips all parsing and goes straight to the failure at the end of the
        // method.
        if (value.length != 0) {
            var sign = value[0]
            val yearStart: Int
            // A missing sign is recorded as ' ', so the rules below can tell no sign apart from
            // '+' and '-'.
            if (sign != '+' && sign != '-') {
                yearStart = 0
                sign = ' '
            } else {
                yearStart = 1
            }
            var year = 0
            var pos = yearStart
            // Collects the leading run of ASCII digits; ':' is the code point right after '9', so
            // the loop stops at the first non-digit.
            while (pos < value.length) {
                val ch = value[pos]
                if ('0' > ch || ch >= ':') {
                    break
                }
                year = year * 10 + (value[pos] - '0')
                pos++
            }
            // pos now points at the first character after the year, and every later field is found
            // at a fixed offset from it.
            val yearDigits = pos - yearStart
            result = run parse@{
                // These limits also keep the Int year from overflowing: ten digits are allowed
                // only when the first is below '2', which caps the year at 1,999,999,999.
                if (yearDigits > 10) {
                    return@parse InstantParser.failure(value, "Expected at most 10 digits for the year number, got $yearDigits digits")
                }
                if (yearDigits == 10 && value[yearStart] >= '2') {
                    return@parse InstantParser.failure(
                        value,
                        "Expected at most 9 digits for the year number or year 1000000000, got $yearDigits digits",
                    )
                }
                // Sign rules: with no sign, the year must have exactly 4 digits; with '+', it must
                // have more than 4; with '-', any 4 to 10 digits are accepted.
                if (yearDigits < 4) {
                    return@parse InstantParser.failure(value, "The year number must be padded to 4 digits, got $yearDigits digits")
                }
                if (sign == '+' && yearDigits == 4) {
                    return@parse InstantParser.failure(value, "The '+' sign at the start is only valid for year numbers longer than 4 digits")
                }
                if (sign == ' ' && yearDigits != 4) {
                    return@parse InstantParser.failure(value, "A '+' or '-' sign is required for year numbers longer than 4 digits")
                }
                if (sign == '-') {
                    year = -year
                }
                val length = value.length
                // The 15 characters of -MM-DDTHH:MM:SS plus one more character, either a fraction
                // dot or an offset start, must exist after the year. This guarantees that
                // value[pos + 15] is in range. With a 4-digit year, pos is 4 and the fraction
                // would start at 20.
                val fractionStart = pos + 16
                if (length < fractionStart) {
                    return@parse InstantParser.failure(value, "The input string is too short")
                }
                // Separators sit at pos, pos+3, pos+6, pos+9 and pos+12; with pos 4, that is
                // indexes 4, 7, 10, 13 and 16. A non-null result from expectChar is a failure and
                // ends the parse.
                InstantParser.expectChar(value, "'-'", pos, CharPredicates(23))?.let { return@parse it }
                InstantParser.expectChar(value, "'-'", pos + 3, CharPredicates(24))?.let { return@parse it }
                InstantParser.expectChar(value, "'T' or 't'", pos + 6, CharPredicates(25))?.let { return@parse it }
                InstantParser.expectChar(value, "':'", pos + 9, CharPredicates(26))?.let { return@parse it }
                InstantParser.expectChar(value, "':'", pos + 12, CharPredicates(27))?.let { return@parse it }
                val digitPositions = InstantParser.DIGIT_POSITIONS_AFTER_YEAR
                // Checks ten digit positions relative to pos, which matches the five two-digit
                // fields read next, so twoDigitNumber only ever sees digits.
                for (index in 0 until 10) {
                    InstantParser.expectChar(value, "an ASCII digit", digitPositions[index] + pos, CharPredicates(28))
                        ?.let { return@parse it }
                }
                // Month, day, hour, minute and second sit right after each separator, at pos+1,
                // +4, +7, +10 and +13.
                val month = InstantParser.twoDigitNumber(value, pos + 1)
                var day = InstantParser.twoDigitNumber(value, pos + 4)
                val hour = InstantParser.twoDigitNumber(value, pos + 7)
                val minute = InstantParser.twoDigitNumber(value, pos + 10)
                val second = InstantParser.twoDigitNumber(value, pos + 13)
                // After the seconds field, pos points at either a '.' or the start of the offset.
                pos += 15
                val nanos: Int
                // When a fraction is present, pos jumps past the dot to fractionStart before the
                // digit loop starts.
                if (value[pos] == '.') {
                    pos = fractionStart
                    var fraction = 0
                    while (pos < value.length) {
                        val ch = value[pos]
                        if ('0' > ch || ch >= ':') {
                            break
                        }
                        fraction = fraction * 10 + (value[pos] - '0')
                        pos++
                    }
                    val fractionDigits = pos - fractionStart
                    // Zero digits after the dot, or ten or more, fail. Capping at nine digits also
                    // keeps the Int fraction at most 999,999,999.
                    if (1 > fractionDigits || fractionDigits >= 10) {
                        return@parse InstantParser.failure(
                            value,
                            "1..9 digits are supported for the fraction of the second, got $fractionDigits digits",
                        )
                    }
                    // The fraction is scaled by POWERS_OF_TEN[9 - digits]; a single digit uses
                    // index 8 and three digits use index 6.
                    nanos = fraction * InstantParser.POWERS_OF_TEN[9 - fractionDigits]
                } else {
                    nanos = 0
                }
                // The offset is mandatory, so a string that ends right after the seconds or the
                // fraction fails here.
                if (pos >= value.length) {
                    return@parse InstantParser.failure(value, "The UTC offset at the end of the string is missing")
                }
                val offsetSign = value[pos]
                val offsetSeconds: Int
                // Numeric offsets read from pos to the end of the string, so there can be no
                // trailing text after them.
                if (offsetSign == '+' || offsetSign == '-') {
                    val offsetLength = value.length - pos
                    // The allowed offset lengths are 3, 6 or 9 characters (+HH, +HH:MM or
                    // +HH:MM:SS), which the length cap and the multiple-of-three test enforce
                    // together.
                    if (offsetLength > 9) {
                        return@parse InstantParser.failure(
                            value,
                            "The UTC offset string \"" +
                                InstantParser.truncateForMessage(value.subSequence(pos, value.length).toString(), 16) +
                                "\" is too long",
                        )
                    }
                    if (offsetLength % 3 != 0) {
                        return@parse InstantParser.failure(
                            value,
                            "Invalid UTC offset string \"" + value.subSequence(pos, value.length).toString() + "\"",
                        )
                    }
                    // Colon and digit positions are checked only while they fall inside the
                    // string, so a 3-character offset checks no colon at all.
                    val colonPositions = InstantParser.OFFSET_COLON_POSITIONS
                    for (index in 0 until 2) {
                        val charIndex = pos + colonPositions[index]
                        if (charIndex >= value.length) {
                            break
                        }
                        if (value[charIndex] != ':') {
                            return@parse InstantParser.failure(
                                value,
                                StringBuilders.builderWithIndex(charIndex, "Expected ':' at index ", ", got '")
                                    .append(value[charIndex]).append('\'').toString(),
                            )
                        }
                    }
                    val offsetDigitPositions = InstantParser.OFFSET_DIGIT_POSITIONS
                    for (index in 0 until 6) {
                        val charIndex = offsetDigitPositions[index] + pos
                        if (charIndex >= value.length) {
                            break
                        }
                        val digit = value[charIndex]
                        if ('0' > digit || digit >= ':') {
                            return@parse InstantParser.failure(
                                value,
                                StringBuilders.builderWithIndex(charIndex, "Expected an ASCII digit at index ", ", got '")
                                    .append(value[charIndex]).append('\'').toString(),
                            )
                        }
                    }
                    // Minutes and seconds of the offset are read only when the offset is long
                    // enough to contain them, and default to 0 otherwise.
                    val offsetHours = InstantParser.twoDigitNumber(value, pos + 1)
                    val offsetMinutes = if (offsetLength > 3) InstantParser.twoDigitNumber(value, pos + 4) else 0
                    val offsetSecondsPart = if (offsetLength > 6) InstantParser.twoDigitNumber(value, pos + 7) else 0
                    if (offsetMinutes > 59) {
                        return@parse InstantParser.failure(value, "Expected offset-minute-of-hour in 0..59, got $offsetMinutes")
                    }
                    if (offsetSecondsPart > 59) {
                        return@parse InstantParser.failure(value, "Expected offset-second-of-minute in 0..59, got $offsetSecondsPart")
                    }
                    // Hours above 17 pass only as exactly 18:00:00, so +18:00 is accepted while
                    // +18:01 and +19 fail.
                    if (offsetHours > 17 && (offsetHours != 18 || offsetMinutes != 0 || offsetSecondsPart != 0)) {
                        return@parse InstantParser.failure(
                            value,
                            "Expected an offset in -18:00..+18:00, got " + value.subSequence(pos, value.length).toString(),
                        )
                    }
                    // The sign applies to the whole offset. Example: -05:30 gives (30*60 + 5*3600
                    // + 0) * -1 = -19800 seconds.
                    offsetSeconds = (offsetMinutes * 60 + offsetHours * 3600 + offsetSecondsPart) * (if (offsetSign == '-') -1 else 1)
                } else {
                    // The letter form accepts only Z or z, and, unlike the numeric form, it checks
                    // explicitly that nothing follows it.
                    if (offsetSign != 'Z' && offsetSign != 'z') {
                        return@parse InstantParser.failure(value, "Expected the UTC offset at position $pos, got '$offsetSign'")
                    }
                    pos++
                    if (value.length != pos) {
                        return@parse InstantParser.failure(value, "Extra text after the instant at position $pos")
                    }
                    offsetSeconds = 0
                }
                // Calendar checks run only after the whole string has been parsed, so a format
                // error is always reported before an out-of-range field.
                if (1 <= month && month < 13) {
                    if (1 <= day) {
                        // 'year and 3' works for negative years too, because two's complement
                        // makes -4 and 3 equal 0. The % 100 and % 400 tests only compare with
                        // zero, so their sign does not matter.
                        val yearMod4 = year and 3
                        val leap = if (yearMod4 == 0 && (year % 100 != 0 || year % 400 == 0)) 1 else 0
                        // February gets 29 days only in a leap year; April, June, September and
                        // November get 30 days, and all other months get 31.
                        val monthLength = if (month != 2) {
                            if (month != 4 && month != 6 && month != 9 && month != 11) 31 else 30
                        } else {
                            if (leap != 0) 29 else 28
                        }
                        if (day <= monthLength) {
                            if (hour > 23) {
                                InstantParser.failure(value, "Expected hour in 0..23, got $hour")
                            } else if (minute > 59) {
                                InstantParser.failure(value, "Expected minute-of-hour in 0..59, got $minute")
                            } else if (second > 59) {
                                InstantParser.failure(value, "Expected second-of-minute in 0..59, got $second")
                            } else {
                                // Days since 0000-01-01 in the proleptic Gregorian calendar
                                val yearLong = year.toLong()
                                // Counts the days before this year, with leap days added. Example
                                // for year 2024: plainDays 738760, leapDays 2027/4 - 2123/100 =
                                // 506 - 21 = 485, and yearDays 2423/400 + 485 + 738760 = 739251.
                                val plainDays = 365L * yearLong
                                val yearDays: Long
                                if (yearLong >= 0L) {
                                    val leapDays = (yearLong + 3L) / 4L - (yearLong + 99L) / 100L
                                    yearDays = (yearLong + 399L) / 400L + leapDays + plainDays
                                } else {
                                    // For negative years, the divisions by negative numbers give
                                    // positive leap-day counts, which are subtracted. Year -4
                                    // gives -1460 - (0 + 1) = -1461, one leap year earlier.
                                    val leapDays = yearLong / -4L - yearLong / -100L
                                    yearDays = plainDays - (yearLong / -400L + leapDays)
                                }
                                // Treats February as if it had 30 days: month 1 adds 5/12 = 0,
                                // month 2 adds 31, and month 3 adds (1101 - 362)/12 = 61. The
                                // correction below takes away the surplus.
                                val monthDays = yearDays + (month * 367 - 362) / 12
                                day--
                                var totalDays = monthDays + day
                                // After February, the formula's surplus is removed: 2 days in a
                                // common year and 1 day in a leap year. Month 3 of 2024 with day 5
                                // ends at 739251 + 61 + 4 - 1 = 739315.
                                if (month > 2) {
                                    val leapAdjusted = -1L + totalDays
                                    if (yearMod4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                                        totalDays = leapAdjusted
                                    } else {
                                        totalDays += -2L
                                    }
                                }
                                // A fixed day constant is subtracted and the rest is multiplied by
                                // 86400 seconds per day, then time of day is added and the offset
                                // removed. The example gives 19787 * 86400 + 37230 - 3600 for
                                // 10:20:30 at +01:00.
                                InstantParseSuccess(
                                    (totalDays - 719528L) * 86400L + (minute * 60 + hour * 3600 + second) - offsetSeconds,
                                    nanos,
                                )
                            }
                        } else {
                            InstantParser.failure(
                                value,
                                MessageBuilders.builderWithTwoInts(
                                    month,
                                    year,
                                    "Expected a valid day-of-month for month ",
                                    " of year ",
                                    ", got ",
                                ).append(day).toString(),
                            )
                        }
                    } else {
                        InstantParser.failure(
                            value,
                            MessageBuilders.builderWithTwoInts(
                                month,
                                year,
                                "Expected a valid day-of-month for month ",
                                " of year ",
                                ", got ",
                            ).append(day).toString(),
                        )
                    }
                } else {
                    // Month failures are reported before any day check, because the month length
                    // is needed to judge the day.
                    InstantParser.failure(value, "Expected a month number in 1..12, got $month")
                }
            }
        } else {
            result = InstantParseFailure(value, "An empty string is not a valid Instant")
        }
        // Hands either the success pair or the failure to toInstant, which produces what the
        // caller receives.
        return result.toInstant()
    }

    /**
     * Delivers the bundle under the tag through the parent fragment manager, so a listener
     * registered on that manager for the same key receives it.
     */
    fun setFragmentResultBundle(
        bundle: Bundle,
        fragment: Fragment,
        tag: String,
    ) {
        fragment.parentFragmentManager.setFragmentResult(tag, bundle)
    }

    /**
     * Turns ASCII capitals into lowercase and leaves every other char alone. When no capital is
     * found, the same String instance comes back; otherwise the char array is copied from the
     * first capital onward.
     */
    fun String.toggleUpperAsciiCase(): String {
        for (i in indices) {
            if (this[i].isUpperAsciiLetter()) {
                val array = this.toCharArray()
                for (j in i until array.size) {
                    val ch = array[j]
                    if (ch.isUpperAsciiLetter()) {
                        // ASCII upper and lower letters differ only in bit 0x20, so 'A' (0x41) xor
                        // 0x20 gives 'a' (0x61).
                        array[j] = (ch.code xor 0x20).toChar()
                    }
                }
                return String(array)
            }
        }
        return this
    }

    /**
     * Always builds a new string; only 'A'..'Z' are lowered, since '[' is the code point right
     * after 'Z'.
     */
    fun String.toLowerAsciiString(): String {
        val sb = StringBuilder(this.length)
        this.forEach { ch ->
            sb.append(if ('A' <= ch && ch < '[') Character.toLowerCase(ch) else ch)
        }
        return sb.toString()
    }

    /**
     * Mirror of toggleUpperAsciiCase for 'a'..'z': the xor clears bit 0x20, and the same instance
     * comes back when there is nothing to change.
     */
    fun String.toUpperAsciiString(): String {
        for (i in indices) {
            if (this[i] in 'a'..'z') {
                val array = this.toCharArray()
                for (j in i until array.size) {
                    val ch = array[j]
                    if (ch in 'a'..'z') {
                        array[j] = (ch.code xor 0x20).toChar()
                    }
                }
                return String(array)
            }
        }
        return this
    }

    /**
     * Slider row for brightness. It reads the controller's current, minimum and maximum values as
     * Compose state, and its change lambda is tied to the controller and the brightness target
     * read from LocalBrightness. The test tag "BrightnessController" goes on the given modifier.
     */
    fun BrightnessControl(
        controller: ControllerHelper,
        modifier: Modifier2,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-299939554)
        // Bit 4 marks the controller as changed and bit 2 as unchanged; caller-supplied bits in
        // changed are kept by the OR.
        val dirty = (if (composer.changed(controller)) 4 else 2) or changed
        // The body runs unless shouldExecute reports that nothing relevant changed; when skipped,
        // the previously emitted slider stays as it was.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val target = composer.consume(LocalBrightness.local) as BrightnessTarget
            val namedModifier = TestTags.testTag(modifier, "BrightnessController")
            // Each collectAsState call subscribes to its source, so a new brightness, minimum or
            // maximum value triggers recomposition; the values are cast to Number and truncated to
            // Int.
            val brightnessValue = (SnapshotStateKt.collectAsState(controller.value, composer).value as Number).toInt()
            val minValue = (SnapshotStateKt.collectAsState(controller.getMinValue(), composer).value as Number).toInt()
            val maxValue = (SnapshotStateKt.collectAsState(controller.getMaxValue(), composer).value as Number).toInt()
            val contentDescription = CommonHelpers.stringResource(R.string.desc_brightness, composer)
            // Bit pattern 4 in the low field means the controller was reported changed.
            val controllerChanged = (dirty and 0xe) == 4
            val invalid = composer.changedInstance(target) or controllerChanged
            var onValueChange = composer.rememberedValue()
            // The cached lambda is rebuilt when the target instance or the controller changed, or
            // on first composition; otherwise the same lambda instance is passed to the slider.
            if (invalid || onValueChange === Composer.Empty) {
                onValueChange = SwitchLambda8(15, controller, target)
                composer.updateRememberedValue(onValueChange)
            }
            SettingsRow.slider(
                brightnessValue,
                minValue,
                maxValue,
                R.drawable.player_ic_brightness,
                contentDescription,
                onValueChange as Function1<*, *>,
                namedModifier,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when there is nothing to restart; otherwise the restart
        // block calls this function again with the original controller, modifier and changed bits.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartBlocks(controller, modifier, changed, 7)
        }
    }

    /**
     * When the context has no element under CoroutineKeys.JOB, the value from
     * FlowUtils.emptyFlow() is added before wrapping; a context that already has one is wrapped
     * unchanged.
     */
    fun createCoroutineScope(context: CoroutineContext): CoroutineScopeHolder =
        CoroutineScopeHolder(
            if (context.get(CoroutineKeys.JOB) == null) context + FlowUtils.emptyFlow() else context,
        )


    /**
     * Emits one layout node whose measure policy is the shared PassThroughPolicy, and runs the
     * content lambda inside that node.
     */
    fun ComposeBoxLayout(
        modifier: Modifier2,
        content: Function2<Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1090521195)
        // Bits 4 or 2 report the modifier and bits 32 or 16 report the content lambda, each as
        // changed or unchanged.
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The policy is stored the first time only; since it is a singleton, later
            // compositions read the same instance back.
            var rememberedPolicy = composer.rememberedValue()
            if (rememberedPolicy === Composer.Empty) {
                rememberedPolicy = PassThroughPolicy.INSTANCE
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            // The key hash, local map and materialized modifier are gathered before the node
            // opens, because the setters below write them into the current node.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materializeModifier(composer, modifier)
            // Changed bits forwarded to the content lambda
            val contentChanged = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
            composer.startReusableNode()
            // When inserting, a new layout node is created; when recomposing, the existing node is
            // reused, and the setters then update only values that changed.
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE)
            } else {
                composer.useNode()
            }
            // Setter order matters: the key hash is applied before the modifier is set, so the
            // modifier is materialized against the node's final key.
            LayoutNodeUpdates.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
            LayoutNodeUpdates.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
            LayoutNodeUpdates.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
            LayoutNodeUpdates.applyKeyHash(composer)
            LayoutNodeUpdates.set(composer, materialized, NodeSetters.SET_MODIFIER)
            // The shifts reduce to (dirty shr 3) and 0xe, which moves the content's change bits
            // into the first slot. For example, the content-changed bit 32 reaches content as 4.
            content.invoke(composer, (contentChanged shr 6) and 0xe)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartBlocks(modifier, content, changed, 2)
        }
    }

    /**
     * Fixed-size clickable card that loads an image by name through an image request and draws the
     * card content over it. Width and height depend on whether the hosting activity is a
     * HostActivity.
     */
    fun ComposeRoundedCard(
        onClick: Function0<*>,
        modifier: Modifier2?,
        name: String?,
        shape: androidx.compose.ui.graphics.Shape?,
        content: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(664374244)
        // Only onClick and name are actually compared; the constant bits 0x30 and 0x6400 mark
        // modifier, shape and content with fixed states instead of checking them.
        val dirty = changed or (if (composer.changedInstance(onClick)) 4 else 2) or 0x30 or
            (if (composer.changed(name)) 256 else 128) or 0x6400
        val currentModifier: Modifier2?
        val currentShape: androidx.compose.ui.graphics.Shape?
        val currentContent: Function2<*, *, *>?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // The defaults section either keeps the caller's values or fills in defaults, and
            // endDefaults must be called on both paths.
            composer.startDefaults()
            val dirtyAfterDefaults: Int
            // When the caller's bit 1 is set and the defaults are still valid, the values from the
            // last composition are kept instead of being recomputed.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                currentShape = shape
                currentContent = content
                dirtyAfterDefaults = dirty and 0x1c00.inv()
                currentModifier = modifier
            } else {
                // A missing shape becomes a rounded shape of radius 0, a missing content becomes a
                // placeholder, and a missing modifier becomes the empty Modifier.
                currentShape = shape ?: RoundedShapes.rounded(0.0f)
                currentContent = content ?: DefaultContents.PLACEHOLDER
                dirtyAfterDefaults = dirty and 0x1c00.inv()
                currentModifier = modifier ?: Modifier
            }
            composer.endDefaults()
            val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
            // findActivity walks from the composition's context to an activity, and the is-check
            // picks the smaller size set.
            val isHostActivity = context.findActivity() is HostActivity
            val dimens = if (isHostActivity) 104.0f else 114.0f
            // HostActivity gets 302 by 104; anything else gets 332 by 114. The shape is then
            // applied as a clipping graphics layer, so currentShape must be non-null here.
            val sized = Sizes.height(Sizes.width((currentModifier ?: androidx.compose.ui.Modifier), if (isHostActivity) 302.0f else 332.0f), dimens)
                .withBorderBackground(currentShape!!)
            // The click lambda is rebuilt only when onClick changed (bit pattern 4) or nothing is
            // cached yet.
            val clickChanged = (dirtyAfterDefaults and 0xe) == 4
            var clickHandler = composer.rememberedValue()
            if (clickChanged || clickHandler === Composer.Empty) {
                clickHandler = ClickAction(7, onClick)
                composer.updateRememberedValue(clickHandler)
            }
            val clickable = (sized).clickable(onClick = clickHandler as () -> Unit)
            // The name is used both as the image data and as the memory and disk cache keys, and
            // both caches are enabled, so repeated cards with the same name can reuse cached
            // images.
            val imageFactory = ImageRequestBuilder(context)
            imageFactory.data = name
            imageFactory.diskCachePolicy = EnabledState.ENABLED
            imageFactory.memoryCachePolicy = EnabledState.ENABLED
            imageFactory.memoryCacheKey(name)
            imageFactory.diskCacheKey = name
            // Loads at a fixed 700 by 700 size, whatever the card's measured size.
            imageFactory.sizeResolver = coil.size.SizeResolver(coil.size.Size(700, 700))
            val image = imageFactory.build()
            // Remembered under its own key so the content wrapper keeps the same identity across
            // recompositions.
            val cardContent = ComposableLambdas.remember(1393018886, CardContentBlocks(2, currentContent), composer)
            drawImageVector(image, null, clickable, TextActionButton.NONE, cardContent, composer, 1572912)
        } else {
            composer.skipToGroupEnd()
            // On the skip path, the raw arguments are kept so the restart block passes the same
            // values back in.
            currentModifier = modifier
            currentShape = shape
            currentContent = content
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block carries the values chosen after defaults, so a restart does not
            // redo defaults that were already resolved.
            scope.updateBlock = CardRestartBlocks(onClick, currentModifier, name, currentShape, currentContent, changed, 5)
        }
    }

    /**
     * Horizontal line that fills the width, is thickness tall and is drawn in color. defaultsMask
     * bit 1 defaults the modifier, bit 2 the thickness and bit 4 the color.
     */
    fun ComposeSpacer(
        modifier: Modifier2?,
        thickness: Float,
        color: Long,
        composer: Composer,
        changed: Int,
        defaultsMask: Int,
    ) {
        composer.startRestartGroup(75144485)
        // A defaulted modifier is marked with bits 6 and is not compared, because its value is
        // supplied below.
        val modifierDefaulted = defaultsMask and 1
        var currentModifier = modifier
        var currentThickness = thickness
        var currentColor = color
        // Bits 0x30 track the thickness and bits 0x380 track the color. A defaulted thickness is
        // forced to 0x30; otherwise it is compared only when the caller has not already reported
        // its state.
        var dirty = if (modifierDefaulted != 0) {
            changed or 6
        } else {
            changed or (if (composer.changed(modifier)) 4 else 2)
        }
        val thicknessDefaulted = defaultsMask and 2
        if (thicknessDefaulted != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedFloat(thickness)) 32 else 16)
        }
        // A defaulted color is never compared and always counts as unchanged (128).
        dirty = dirty or (if ((defaultsMask and 4) == 0 && composer.changedLong(color)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            composer.startDefaults()
            // On the keep path, a defaulted color still has its color bits cleared, matching what
            // the fill path does.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaultsMask and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                // The defaults are the empty Modifier, the divider thickness from DividerDefaults
                // and the color from the divider color token.
                if (modifierDefaulted != 0) {
                    currentModifier = Modifier
                }
                if (thicknessDefaulted != 0) {
                    currentThickness = DividerDefaults.Thickness.value
                }
                if ((defaultsMask and 4) != 0) {
                    val defaultThickness = DividerDefaults.Thickness.value
                    currentColor = ColorSchemes.fromToken(DividerTokens.COLOR, composer)
                    dirty = dirty and 0x380.inv()
                }
            }
            composer.endDefaults()
            // fillMaxWidth at fraction 1.0, then the thickness as height in the same units as
            // DividerDefaults.Thickness.value.
            val sized = Sizes.height(Sizes.fillMaxWidth((currentModifier ?: androidx.compose.ui.Modifier), 1.0f), currentThickness)
            // The draw block is invalidated when the thickness bits read changed (32), or when the
            // color bits read changed (256), or when they are uncertain and changedLong reports a
            // new color.
            val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                (if ((((dirty and 0x380) xor 0x180) <= 256 || !composer.changedLong(currentColor)) && (dirty and 0x180) != 256) 0 else 1)
            // The cached draw lambda captures color and thickness, so it must be rebuilt whenever
            // either changes, or the old values would keep being drawn.
            var draw = composer.rememberedValue()
            if (invalid != 0 || draw === Composer.Empty) {
                draw = DividerDrawBlocks(2, currentColor, currentThickness)
                composer.updateRememberedValue(draw)
            }
            FlowUtils.canvas(0, composer, sized, draw as Function1<*, *>)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Passes the resolved thickness, color and modifier back for a restart; kind 1 selects
            // this horizontal form.
            scope.updateBlock = DividerRestartBlocks(currentThickness, changed, defaultsMask, 1, currentColor, currentModifier)
        }
    }

    /**
     * Draws the shorts ad label drawable with the content description "Shorts Ad Label".
     */
    fun ShortsAdLabel(modifier: Modifier2?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1743161437)
        // Bits 6 mark the modifier without comparing it, so the skip test depends only on what the
        // caller passed in changed.
        val dirty = changed or 6
        var currentModifier = modifier
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val painter = Painters.painterResource(R.drawable.ic_shorts_label_ad, composer, 0)
            // A null modifier becomes the empty Modifier, and that resolved value is what the
            // restart block receives.
            val emptyModifier = modifier ?: Modifier
            ImageViews.image(painter, "Shorts Ad Label", emptyModifier, null, null, 0.0f, null, composer, 440, 120)
            currentModifier = emptyModifier
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ModifierRestartBlocks(currentModifier, changed, 24)
        }
    }

    /**
     * Centered progress indicator in a box that fills its parent, tinted with the accent color
     * from ColorLocals. defaultsMask bit 1 replaces the modifier with the empty Modifier.
     */
    fun ComposeTextSurface(
        changed: Int,
        defaultsMask: Int,
        composer: Composer,
        modifier: Modifier2?,
    ) {
        composer.startRestartGroup(-475256033)
        val modifierDefaulted = defaultsMask and 1
        // A defaulted modifier is not compared; otherwise bits 4 or 2 report whether it changed.
        val dirty = if (modifierDefaulted != 0) {
            changed or 6
        } else {
            (if (composer.changed(modifier)) 4 else 2) or changed
        }
        val currentModifier: Modifier2?
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // When bit 1 of the mask is clear, the modifier must be non-null, or the !! throws.
            val target: Modifier2 = if (modifierDefaulted != 0) Modifier else modifier!!
            currentModifier = target
            val box = target.then(Sizes.fillMaxSize)
            // Center alignment with no propagation of the box's minimum constraints to its child.
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materializeModifier(composer, box)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE)
            } else {
                composer.useNode()
            }
            LayoutNodeUpdates.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
            LayoutNodeUpdates.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
            LayoutNodeUpdates.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
            LayoutNodeUpdates.applyKeyHash(composer)
            LayoutNodeUpdates.set(composer, materialized, NodeSetters.SET_MODIFIER)
            // The accent color is read from the composition local on each run, so a new AppColors
            // value reaches the indicator.
            ProgressIndicators.circular(
                null,
                (composer.consume(ColorLocals.local) as AppColors).accent,
                0.0f,
                0L,
                0,
                0.0f,
                composer,
                0,
                61,
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
            currentModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Kind 9 selects this function as the restart target; the mask is passed on so
            // defaults resolve the same way.
            scope.updateBlock = SurfaceRestartBlocks(currentModifier, changed, defaultsMask, 9)
        }
    }

    /**
     * Vertical counterpart of ComposeSpacer: fills the height and is thickness wide. There is no
     * modifier default bit; a null modifier becomes the empty Modifier.
     */
    fun ComposeScaledBox(
        modifier: Modifier2?,
        thickness: Float,
        color: Long,
        composer: Composer,
        changed: Int,
        defaultsMask: Int,
    ) {
        composer.startRestartGroup(-1534852205)
        // Thickness and color use the same mask bits (2 and 4) and the same dirty fields (0x30 and
        // 0x380) as ComposeSpacer.
        val thicknessDefaulted = defaultsMask and 2
        var currentThickness = thickness
        var currentColor = color
        var dirty = (
            if (thicknessDefaulted != 0) {
                changed or 0x30
            } else if ((changed and 0x30) == 0) {
                changed or (if (composer.changedFloat(thickness)) 32 else 16)
            } else {
                changed
            }
            ) or (if ((defaultsMask and 4) == 0 && composer.changedLong(color)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaultsMask and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                if (thicknessDefaulted != 0) {
                    currentThickness = DividerDefaults.Thickness.value
                }
                if ((defaultsMask and 4) != 0) {
                    currentColor = ColorSchemes.fromToken(DividerTokens.COLOR, composer)
                    dirty = dirty and 0x380.inv()
                }
            }
            composer.endDefaults()
            // fillMaxHeight at fraction 1.0, then the thickness becomes the width.
            val scaleModifier = Sizes.width(Sizes.fillMaxHeight((modifier ?: androidx.compose.ui.Modifier), 1.0f), currentThickness)
            // Same invalidation rule as in ComposeSpacer: a thickness change or a color change
            // forces a new draw lambda.
            val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                (if ((((dirty and 0x380) xor 0x180) > 256 && composer.changedLong(currentColor)) || (dirty and 0x180) == 256) 1 else 0)
            var draw = composer.rememberedValue()
            if (invalid != 0 || draw === Composer.Empty) {
                // Kind 1 of DividerDrawBlocks draws this vertical line; ComposeSpacer uses kind 2.
                draw = DividerDrawBlocks(1, currentColor, currentThickness)
                composer.updateRememberedValue(draw)
            }
            FlowUtils.canvas(0, composer, scaleModifier, draw as Function1<*, *>)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Restart kind 0 leads back to this vertical form and passes the raw modifier, because
            // no default is resolved for it.
            scope.updateBlock = DividerRestartBlocks(currentThickness, changed, defaultsMask, 0, currentColor, modifier)
        }
    }

    /**
     * Returns quietly for a JsonEncoder; any other encoder leads to CoroutineErrors.fail with a
     * message that names the actual encoder class.
     */
    fun requireJsonEncoder(encoder: Encoder) {
        if ((encoder as? JsonEncoder) != null) {
            return
        }
        CoroutineErrors.fail(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class,
        )
    }

    /**
     * A JsonDecoder is returned cast; for other decoders, CoroutineErrors.fail is called with the
     * actual class in the message before the null return.
     */
    fun requireJsonDecoder(decoder: Decoder): JsonDecoder? {
        val jsonDecoder = decoder as? JsonDecoder
        if (jsonDecoder != null) {
            return jsonDecoder
        }
        CoroutineErrors.fail(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class,
        )
        return null
    }

    /**
     * Appends a ShadowElement built with 1200, the shared spacing and 30.0f.
     */
    fun withElevationShadow(modifier: Modifier2): Modifier2 {
        val spacing = ModifierExtras.defaultSpacing
        val velocity = ModifierExtras.defaultVelocity
        return modifier.then(
            ShadowElement(1200, spacing, 30.0f),
        )
    }

    /**
     * The Elvis branch runs only when the context has no element under CoroutineKeys.JOB, because
     * cancel itself returns Unit and never null.
     */
    fun CoroutineScope2.cancelScopeJob(cause: CancellationException?) {
        (coroutineContext.get(CoroutineKeys.JOB) as Job?)?.cancel(cause)
            ?: StateErrors.illegalState("Scope cannot be cancelled because it does not have a job: $this")
    }

    /**
     * Only an ASCII lowercase first letter changes ('{' is the code point right after 'z'); any
     * other first char, or an empty string, returns the receiver itself.
     */
    fun String.capitalizeFirst(): String {
        if (this.length == 0) {
            return this
        }
        val first = this[0]
        return if ('a' <= first && first < '{') Character.toUpperCase(first).toString() + this.substring(1) else this
    }

    // graphicsLayer with only the shape and clip given; the compiled default masks mark every other argument as defaulted.
    fun Modifier2.withBorderBackground(shape: Shape): Modifier2 =
        this.graphicsLayer(shape = shape, clip = true)

    /**
     * Uses graphicsLayer's default shape with clipping on, so content is clipped to that default
     * outline.
     */
    fun Modifier2.withBackgroundNoBorder(): Modifier2 =
        this.graphicsLayer(clip = true)




    /**
     * ASCII-only, case-insensitive comparison: identical references match at once, different
     * lengths never match, and non-letters must match exactly.
     */
    fun equalsIgnoreAsciiCase(s: String, s1: String): Boolean {
        val size = s.length
        // Reference equality is checked first, so comparing a string with itself never walks its
        // characters.
        if (s === s1) {
            return true
        }
        if (size != s1.length) {
            return false
        }
        for (i in 0 until size) {
            val c1 = s[i]
            val c2 = s1[i]
            if (c1 != c2) {
                // Lower-cased offset from 'a'; only letters fall below 26
                val folded = ((c1.code or 0x20) - 97).toChar()
                // 'Q' and 'q' both fold to 16 and match. '@' folds to -1, which wraps as a Char to
                // a value far above 26, so '@' against '`' fails even though they differ only in
                // bit 0x20.
                if (folded >= '\u001a' || folded != ((c2.code or 0x20) - 97).toChar()) {
                    return false
                }
            }
        }
        return true
    }


    /** A titled section (SwitchingFunction2 kind 5 restarts it): see [RestartContents.section]. */
    @JvmStatic
    fun section(
        onClick: Function0<*>, modifier: Modifier, text: String, style: androidx.compose.ui.text.TextStyle,
        content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = RestartContents.section(onClick, modifier, text, style, content, composer, changed)
}
