/*
 * Implements three callback interfaces with fixed or mode-selected behaviour, and gathers static
 * helpers in its companion. Each helper builds a message from its arguments and throws at once.
 * Callers use these helpers in place of inline throw statements. Only throwRuntimeException is
 * typed Nothing, so Kotlin flow analysis treats only that one as never returning.
 */
package unnamed

import com.google.android.gms.cast.framework.CastStateListener
import com.google.common.collect.ImmutableList
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.logger.TvingLog
import java.io.IOException

class DiagnosticsManager(val mode: Int) : Mapper,
    CastStateListener,
    PositionFilter {

    /**
     * The marker is ignored, and mode is always set to 2, the only mode that apply accepts.
     */
    constructor(marker: IdentityMarker) : this(2)

    override fun apply(x: Any?): Any? {
        // In mode 2 the input is cast to a nullable MappedItem and returned unchanged. A value of
        // another type throws ClassCastException. Any other mode throws IllegalStateException.
        return when (mode) {
            2 -> x as MappedItem?
            else -> throw IllegalStateException("DiagnosticsManager.apply mode $mode is a library function (media3): see DiagnosticsManagerLibraryCopy.kt")
        }
    }

    override fun accept(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        // Rejects every position, whatever the five arguments are.
        return false
    }

    override fun onCastStateChanged(state: Int) {
        val map = GoogleCastManager.accessibilityRoleMap
        // Only writes the new cast state to the debug log.
        TvingLog.d("<<<<<< CastStateListener.onCastStateChanged = $state")
    }

    companion object {
        @JvmStatic
        @Throws(IndexOutOfBoundsException::class)
        fun throwPositionOutOfBounds(i: Int, i2: Int) {
            // For example, (5, 3) gives the message "position=5, limit=3".
            throw IndexOutOfBoundsException("position=$i, limit=$i2")
        }

        @JvmStatic
        @Throws(IndexOutOfBoundsException::class)
        fun throwIndexOutOfBoundsWithBuilder(i: Int, stringBuilder: StringBuilder) {
            // Appends to the caller's builder, so that builder also holds the index afterwards.
            stringBuilder.append(i)
            throw IndexOutOfBoundsException(stringBuilder.toString())
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun throwIllegalArgumentWithChar(obj: Any?, c: Int, str: String) {
            // The Int is appended as the character with that code. For example, (obj="x", c=39,
            // str="bad ") gives "bad x'".
            throw IllegalArgumentException(StringBuilder(str).append(obj).append(c.toChar()).toString())
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun throwIllegalArgumentWithValue(obj: Any?, str: String) {
            throw IllegalArgumentException(StringBuilder(str).append(obj).toString())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun throwIOException(str: String) {
            // IOException is checked in Java, so @Throws lets Java callers catch or declare it.
            throw IOException(str)
        }

        @JvmStatic
        fun throwIllegalArgumentWithDouble(str: String, d: Double) {
            throw IllegalArgumentException(StringBuilder(str).append(d).toString())
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun throwIllegalArgumentFormatted(str: String, i: Int, i2: Int, obj: Any?) {
            // The parts are appended in this order: str, i, obj, then i2. The second Int is
            // appended after obj, not next to the first Int.
            throw IllegalArgumentException(StringBuilder(str).append(i).append(obj).append(i2).toString())
        }

        @JvmStatic
        fun throwIllegalStateWithPair(str: String, obj: Any?, obj2: Any?) {
            throw IllegalStateException(StringBuilder(str).append(obj).append(obj2).toString())
        }

        @JvmStatic
        fun throwIllegalStateFormatted(str: String, obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?) {
            throw IllegalStateException(StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString())
        }

        @JvmStatic
        fun throwIllegalStateWithCause(str: String, th: Throwable) {
            throw IllegalStateException(str, th)
        }

        @JvmStatic
        fun throwRuntimeException(e: Throwable): Nothing {
            throw RuntimeException(e)
        }

        @JvmStatic
        fun throwIllegalArgumentWithCharSuffix(obj: Any?, c: Int, str: String) {
            // Builds the same message as throwIllegalArgumentWithChar.
            throw IllegalArgumentException(StringBuilder(str).append(obj).append(c.toChar()).toString())
        }

        @JvmStatic
        fun throwIllegalStateWithValue(obj: Any?, str: String) {
            throw IllegalStateException(StringBuilder(str).append(obj).toString())
        }

        @JvmStatic
        @Throws(UnsupportedOperationException::class)
        fun throwUnsupported(str: String?) {
            // A null str gives an exception with a null message.
            throw UnsupportedOperationException(str)
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun throwIllegalArgumentWithValues(str: String, obj: Any?, obj2: Any?) {
            throw IllegalArgumentException(StringBuilder(str).append(obj).append(obj2).toString())
        }

        @JvmStatic
        fun throwIllegalStateWithMessage(obj: Any?, str: String) {
            // Builds the same message as throwIllegalStateWithValue.
            throw IllegalStateException(StringBuilder(str).append(obj).toString())
        }

        @JvmStatic
        @Throws(IndexOutOfBoundsException::class)
        fun throwIndexOutOfBounds(str: String) {
            throw IndexOutOfBoundsException(str)
        }

        @JvmStatic
        @Throws(PathDataException::class)
        fun throwAtPath(str: String, obj: Any?, obj2: Any?) {
            // For example, ("Expected a string but was ", "NUMBER", "$.a") gives "Expected a
            // string but was NUMBER at path $.a".
            throw PathDataException(StringBuilder(str).append(obj).append(" at path ").append(obj2).toString())
        }
    }
}

/** A data error at a path of the data read (the path is part of the message). */
class PathDataException(message: String) : RuntimeException(message)
