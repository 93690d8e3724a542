// Library copy (served: com.facebook.android:facebook-core, androidx.compose.runtime:runtime (CompositionLocalProvider), androidx.compose.foundation:foundation, androidx.compose.ui:ui-graphics, androidx.work:work-runtime, androidx.media3:media3-extractor, com.squareup.okhttp3:okhttp, org.jetbrains.kotlinx:kotlinx-serialization-json): members R8 merged into ComposeLayoutHelper; kept out of the build.
package unnamed



import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.media3.common.util.Log as MediaLog
import androidx.media3.common.util.ParsableByteArray as ByteReader
import androidx.media3.common.util.Util as MediaUtil
import androidx.media3.extractor.FlacFrameReader.SampleNumberHolder
import androidx.media3.extractor.FlacStreamMetadata as StreamMetadata

// Top-level functions of ComposeLayoutHelper.kt, moved here verbatim.
object ComposeLayoutHelperFunctions {
/**
 * Rebuilds a CrashReport from a stored log file. The type is chosen by the file-name prefix, and
 * the other fields come from the JSON that SharedHelpers.readLogJson returns for that name. For
 * example, "anr_log_1234.json" yields CrashType.AnrReport, and a name matching no prefix yields
 * CrashType.Unknown.
 */
fun loadCrashReport(file: File): CrashReport {
    val report = CrashReport()
    val name = file.name
    report.fileName = name
    report.type = if (name.startsWith("crash_log_", false)) {
        CrashType.CrashReport
    } else if (name.startsWith("shield_log_", false)) {
        CrashType.CrashShield
    } else if (name.startsWith("thread_check_log_", false)) {
        CrashType.ThreadCheck
    } else if (name.startsWith("analysis_log_", false)) {
        CrashType.Analysis
    } else if (name.startsWith("anr_log_", false)) {
        CrashType.AnrReport
    } else {
        CrashType.Unknown
    }
    // When no JSON is returned, only fileName and type are set. When a key is missing, timestamp
    // falls back to 0 and the string fields to null.
    val json = SharedHelpers.readLogJson(name)
    if (json != null) {
        report.timestamp = json.optLong("timestamp", 0L)
        report.appVersion = json.optString("app_version", null)
        report.reason = json.optString("reason", null)
        report.callstack = json.optString("callstack", null)
        report.featureNames = json.optJSONArray("feature_names")
    }
    return report
}

/**
 * Returns the far edge of an item on the main axis: top plus height when vertical, left plus width
 * otherwise. For example, top 40 and height 100 give 140.
 */
fun itemEnd(item: MeasureSource, vertical: Boolean): Int {
    val start: Int
    val length: Int
    if (vertical) {
        start = item.top()
        length = item.height()
    } else {
        start = item.left()
        length = item.width()
    }
    return length + start
}

/**
 * Shortens long text. Text under 200 characters is returned as is. Otherwise a window of up to 60
 * characters is kept: centred on index when one is given, or the tail end when index is -1.
 */
fun ellipsizeAroundIndex(
    me: CharSequence,
    index: Int,
): CharSequence {
    if (me.length < 200) {
        return me
    }

    if (index != -1) {
        // With length 250 and index 100, the window is 70 until 130 and both sides get "....".
        // With index 10 the start is -20, so no prefix is added and the start is clamped to 0.
        var beginIndex = index - 30
        var endIndex = index + 30
        val prefix = if (beginIndex <= 0) "" else {
            "....."
        }
        val postfix = if (endIndex >= me.length) "" else {
            "....."
        }

        if (beginIndex < 0) {
            beginIndex = 0
        }
        if (endIndex > me.length) {
            endIndex = me.length
        }
        return StringBuilder(prefix).append(me.subSequence(beginIndex, endIndex).toString()).append(postfix).toString()
    }

    // Without an index, the last 60 characters are kept behind a "....." prefix.
    val beginIndex = me.length - 60
    return if (beginIndex > 0) {
        val postfix = "....."
        "$postfix${me.subSequence(beginIndex, me.length)}"
    } else {
        me
    }
}

/**
 * Builds the error text for NaN or infinite numbers met while encoding JSON. The key part is
 * included only when a key is known.
 */
fun nonFiniteNumberMessage(number: Number, key: String?): String {
    return StringBuilder(
        "Unexpected special floating-point value ",
    ).append(number).append(
        if (key != null) " with key $key. " else ". ",
    ).append(
        "By default, non-finite floating point values are prohibited because they do not conform JSON specification.",
    ).toString()
}

/**
 * The comparison is exact and case-sensitive, so only upper-case GET and HEAD are refused a body.
 */
fun permitsRequestBody(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}

/**
 * Maps a FLAC frame header's block-size code to a sample count. Codes 6 and 7 read an 8-bit or
 * 16-bit value from buffer and add one, so they advance it. Codes 8 to 15 double from 256: 8 gives
 * 256 and 10 gives 1024. Code 0 and unknown codes give -1.
 */
fun blockSizeForCode(code: Int, buffer: ByteReader): Int {
    return when (code) {
        1 -> 192
        2 -> 576
        3 -> 1152
        4 -> 2304
        5 -> 4608
        6 -> buffer.readUnsignedByte() + 1
        7 -> buffer.readUnsignedShort() + 1
        in 8..15 -> 256 shl code - 8
        else -> -1
    }
}

/**
 * Serializes the map in the binary layout that fromByteArray reads back: a fixed header short, a
 * version short of 1, the entry count, and then one writeValue record per entry.
 */
fun toByteArray(map: StringDataMap): ByteArray {
    try {
        val byteArrayOutputStream = ByteArrayOutputStream()
        DataOutputStream(byteArrayOutputStream).use { dataOutputStream ->
            dataOutputStream.writeShort(-21521)
            dataOutputStream.writeShort(1.toShort().toInt())
            dataOutputStream.writeInt(map.map.size)
            for ((key, value) in map.map) {
                writeValue(dataOutputStream, key as String, value)
            }
            dataOutputStream.flush()
            // The size limit is checked only after everything is written. The
            // IllegalStateException thrown here is not an IOException, so it is not caught below
            // and reaches the caller.
            if (dataOutputStream.size() > 10240) {
                throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
            }
            return byteArrayOutputStream.toByteArray()
        }
    } catch (exception: IOException) {
        val e = exception
        WorkLogger.get().error(DataLogTag.TAG, "Error in Data#toByteArray: ", e)
        return ByteArray(0)
    }
}

/**
 * Writes one entry as a type-tag byte, then the value, then the key, which is the order readValue
 * and fromByteArray expect. Tags run from 0 for null through 7 for String, and 8 to 14 cover the
 * matching array types.
 */
@Throws(IOException::class)
fun writeValue(
    stream: DataOutputStream,
    key: String,
    o: Any?,
) {
    when (o) {
        null -> {
            stream.writeByte(0)
        }

        is Boolean -> {
            stream.writeByte(1)
            stream.writeBoolean(o)
        }

        is Byte -> {
            stream.writeByte(2)
            stream.writeByte(o.toInt())
        }

        is Int -> {
            stream.writeByte(3)
            stream.writeInt(o)
        }

        is Long -> {
            stream.writeByte(4)
            stream.writeLong(o)
        }

        is Float -> {
            stream.writeByte(5)
            stream.writeFloat(o.toFloat())
        }

        is Double -> {
            stream.writeByte(6)
            stream.writeDouble(o.toDouble())
        }

        is String -> {
            stream.writeByte(7)
            stream.writeUTF(o)
        }

        is Array<*> -> {
            // The element type is chosen by comparing the runtime array class. An array of any
            // other class is rejected before anything is written for it.
            val arrayClass = o::class
            val type = if (arrayClass == Array<Boolean>::class) {
                8
            } else if (arrayClass == Array<Byte>::class) {
                9
            } else if (arrayClass == Array<Int>::class) {
                10
            } else if (arrayClass == Array<Long>::class) {
                11
            } else if (arrayClass == Array<Float>::class) {
                12
            } else if (arrayClass == Array<Double>::class) {
                13
            } else if (arrayClass == Array<String>::class) {
                14
            } else {
                ValueTypeErrors.fail(o::class.qualifiedName, "Unsupported value type ")
                return
            }
            stream.writeByte(type)
            stream.writeInt(o.size)
            // Each element is cast to the array's element type. A null element is written as
            // false, 0 or 0.0, except in string arrays, where it is replaced by a fixed marker
            // string that readValue turns back into null.
            for (element in o) {
                when (type) {
                    8 -> stream.writeBoolean((element as? Boolean) ?: false)
                    9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                    10 -> stream.writeInt((element as? Int) ?: 0)
                    11 -> stream.writeLong((element as? Long) ?: 0L)
                    12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                    13 -> stream.writeDouble((element as? Double) ?: 0.0)
                    14 -> stream.writeUTF(
                        (element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d",
                    )
                }
            }
        }

        else -> {
            // Unsupported values return here before the key is written.
            ValueTypeErrors.fail(o::class.simpleName, "Unsupported value type ")
            return
        }
    }

    // The key follows the value, so a reader must decode the value before it learns which key the
    // value belongs to.
    stream.writeUTF(key)
}

/**
 * Copies list1, appends the items of list whose index lies in the inclusive range from..to, and
 * sorts the result with itemComparator. An empty list returns an empty result even when list1 has
 * items.
 */
fun filterByIndexRange(from: Int, to: Int, list: ArrayList<MeasureSource>, list1: List<MeasureSource>): List<MeasureSource> {
    if (list.isEmpty()) {
        return emptyList()
    }
    val mutableList = list1.toMutableList()
    for (u in list) {
        val index = u.index
        if (from <= index && index <= to) {
            mutableList.add(u)
        }
    }
    mutableList.sortWith(itemComparator)
    return mutableList
}

/**
 * Because holder is typed BitmapHolder?, only a null holder reaches the failure call and the null
 * return.
 */
fun extractBitmap(holder: BitmapHolder?): Bitmap? {
    if (holder is BitmapHolder) {
        return holder.bitmap
    }
    BitmapErrors.fail("Unable to obtain android.graphics.Bitmap")
    return null
}

/**
 * Finds the nearest ancestor ScrollHandlerNode and lets it handle the request with the node's
 * coordinates and a BoundsLambda built from boundsProvider. Returns Unit when the node is detached
 * or no handler exists. Passes COROUTINE_SUSPENDED through, so a suspending caller waits for the
 * handler.
 */
fun dispatchToNearestHandler(holder: NodeHolder, boundsProvider: Function0<*>, continuation: ContinuationRef): Any? {
    if (!(holder as NodeElement).node.isAttached) {
        return Unit
    }
    val element = holder as NodeElement
    if (!element.node.isAttached) {
        NodeErrors.illegalState("visitAncestors called on an unattached node")
    }
    // The walk starts at the node's parent in its own chain, so the node itself is never a
    // candidate.
    var node: NodeElement? = element.node.parent
    var layoutNode: TreeNode? = NodeLookup.requireTreeNode(holder)
    var found: NodeElement? = null
    // Walk up the ancestors until a handler node is found
    search@ while (true) {
        found = null
        if (layoutNode == null) {
            break
        }
        // childKindSet on the head lets the search skip a whole layout node whose chain holds no
        // node with the kind bit 0x80000. Only chains that hold one are scanned node by node.
        if ((layoutNode.nodes.head.childKindSet and 0x80000) != 0) {
            while (node != null) {
                if ((node.kindSet and 0x80000) != 0) {
                    found = node
                    var stack: NodeStack? = null
                    while (found != null) {
                        if (found is ScrollHandlerNode) {
                            break@search
                        }
                        // A delegating node is opened up. With exactly one matching delegate, the
                        // loop continues on that delegate directly. With several, they are pushed
                        // onto a NodeStack that is created on first need with room for 16.
                        if ((found.kindSet and 0x80000) != 0 && found is DelegatingElement) {
                            var delegate = found.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x80000) != 0) {
                                    if (++count == 1) {
                                        found = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeStack(arrayOfNulls<NodeElement>(16))
                                        }
                                        if (found != null) {
                                            stack.add(found)
                                            found = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // The next pending candidate is taken from the stack, and scanning of this
                        // node ends once found becomes null.
                        found = NodeLookup.pop(stack)
                    }
                }
                node = node.parent
            }
        }
        // After a chain is exhausted, the walk moves to the parent layout node and continues from
        // the tail of that node's chain.
        layoutNode = layoutNode.parentNode()
        if (layoutNode != null) {
            val chain = layoutNode.nodes
            if (chain != null) {
                node = chain.tail
                continue
            }
        }
        node = null
    }
    val handler = found as ScrollHandlerNode?
    if (handler == null) {
        return Unit
    }
    val coordinates = NodeLookup.requireCoordinates(holder)
    val result = handler.handle(coordinates, BoundsLambda(18, boundsProvider, coordinates), continuation)
    // A suspended result is returned as is; any other result collapses to Unit.
    if (result === COROUTINE_SUSPENDED) {
        return result
    }
    return Unit
}

/**
 * Builds a report for an application-not-responding event. The app version is looked up through
 * PackageManager and stays null when there is no context or the package is not found.
 */
fun createAnrReport(reason: String?, callstack: String?): CrashReport {
    val report = CrashReport()
    report.type = CrashType.AnrReport
    val context: Context? = AppContextHolder.get()
    var versionName: String? = null
    if (context != null) {
        val packageName = context.packageName
        try {
            val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                versionName = packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // the version stays unknown
        }
    }
    report.appVersion = versionName
    report.reason = reason
    report.callstack = callstack
    // Timestamps are whole seconds and the file name embeds them. A timestamp of 1234 gives
    // "anr_log_1234.json", which loadCrashReport maps back to AnrReport.
    val timestamp = System.currentTimeMillis() / 1000L
    report.timestamp = timestamp
    val fileName = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
    report.fileName = fileName
    return report
}

/**
 * Builds a report for a thrown error. reason is the cause's string when the error has a cause,
 * otherwise the error's own string. callstack is a JSON array of every stack frame in the cause
 * chain, outermost throwable first.
 */
fun createCrashReport(error: Throwable?, type: CrashType): CrashReport {
    val report = CrashReport()
    report.type = type
    val context: Context? = AppContextHolder.get()
    var callstack: String? = null
    val versionName: String?
    if (context != null) {
        val packageName = context.packageName
        versionName = try {
            val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                packageInfo.versionName
            } else {
                null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    } else {
        versionName = null
    }
    report.appVersion = versionName
    report.reason = if (error == null) null else if (error.cause == null) error.toString() else error.cause.toString()
    if (error != null) {
        val array = JSONArray()
        var current: Throwable? = error
        var previous: Throwable? = null
        // Collect the stack traces of the whole cause chain
        while (current != null && current !== previous) {
            val stackTrace = current.stackTrace
            for (element in stackTrace) {
                array.put(element.toString())
            }
            val cause = current.cause
            previous = current
            current = cause
        }
        callstack = array.toString()
    }
    report.callstack = callstack
    val timestamp = System.currentTimeMillis() / 1000L
    report.timestamp = timestamp
    val buffer = StringBuffer()
    // The prefix is picked by the enum's ordinal: ordinals 1 to 5 each have a prefix, while 0 and
    // any other ordinal produce "Unknown" followed by the timestamp.
    val ordinal = type.ordinal
    val fileName = buffer.append(
        when (ordinal) {
            1 -> "analysis_log_"
            2 -> "anr_log_"
            3 -> "crash_log_"
            4 -> "shield_log_"
            5 -> "thread_check_log_"
            else -> "Unknown"
        },
    ).append(timestamp.toString()).append(".json").toString()
    report.fileName = fileName
    return report
}

/**
 * Checks whether the bytes at the reader's position form a valid FLAC frame header for the given
 * stream metadata. It reads the header word, the coded frame or sample number, any extra
 * block-size and sample-rate bytes, and the CRC-8 byte. On success the sample number is stored in
 * sampleNumberHolder. The reader stays advanced past whatever was read, whether the check passes
 * or fails.
 */
fun checkFrameHeader(
    data: ByteReader,
    metadata: StreamMetadata,
    frameStartMarker: Int,
    sampleNumberHolder: SampleNumberHolder,
): Boolean {
    val frameStart = data.position
    val header = data.readUnsignedInt()
    // The upper 16 bits must equal frameStartMarker. The lowest bit of that marker is the
    // blocking-strategy flag, set for variable block sizes.
    val marker = header ushr 16
    if (marker == frameStartMarker.toLong()) {
        val variableBlockSize = (marker and 1L) == 1L
        // Below the marker, the header packs four-bit block-size, sample-rate and channel codes, a
        // three-bit sample-size code, and one reserved bit that must be zero.
        val blockSizeKey = ((header shr 12) and 0xfL).toInt()
        val sampleRateKey = ((header shr 8) and 0xfL).toInt()
        val channelKey = ((header shr 4) and 0xfL).toInt()
        val bitsPerSampleKey = ((header shr 1) and 7L).toInt()
        val reservedBit = (header and 1L) == 1L
        // Channel codes 0 to 7 mean code + 1 independent channels, so code 1 needs 2 channels.
        // Codes 8 to 10 are the stereo decorrelation modes and need exactly 2 channels.
        val channelsMatch = if (channelKey <= 7) {
            channelKey == metadata.channels - 1
        } else {
            channelKey <= 10 && metadata.channels == 2
        }
        if (channelsMatch && (bitsPerSampleKey == 0 || bitsPerSampleKey == metadata.bitsPerSampleLookupKey) && !reservedBit) {
            var number: Long
            try {
                number = data.readUtf8EncodedLong()
            } catch (e: NumberFormatException) {
                return false
            }
            // With a fixed block size the coded number is a frame number, converted to a sample
            // number by multiplying by the maximum block size. For example, frame 3 with blocks of
            // 4096 samples starts at sample 12288.
            if (!variableBlockSize) {
                number *= metadata.maxBlockSizeSamples.toLong()
            }
            val totalSamples = metadata.totalSamples
            // A sample number past the known total rejects the frame. A total of 0 means the
            // length is unknown and disables this bound.
            if (totalSamples == 0L || number <= totalSamples) {
                sampleNumberHolder.sampleNumber = number
                val blockSize = blockSizeForCode(blockSizeKey, data)
                val total = metadata.totalSamples
                // The block size must not exceed the maximum. It must also reach the minimum
                // unless this can be the last block of the stream.
                if (blockSize != -1 &&
                    ((total == 0L || number + blockSize >= total) || blockSize >= metadata.minBlockSizeSamples) &&
                    blockSize <= metadata.maxBlockSizeSamples
                ) {
                    val sampleRate = metadata.sampleRate
                    // Code 0 keeps the stream-info rate, and codes 1 to 11 must match the
                    // metadata's lookup key. Code 12 reads a byte in kHz, 13 a 16-bit value in Hz,
                    // and 14 a 16-bit value in tens of Hz. So a byte of 48 under code 12 must
                    // match 48000. Code 15 is rejected.
                    if (sampleRateKey != 0) {
                        if (sampleRateKey <= 11) {
                            if (sampleRateKey != metadata.sampleRateLookupKey) {
                                return false
                            }
                        } else if (sampleRateKey == 12) {
                            if (data.readUnsignedByte() * 1000 != sampleRate) {
                                return false
                            }
                        } else {
                            if (sampleRateKey > 14) {
                                return false
                            }
                            val value = data.readUnsignedShort()
                            if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                                return false
                            }
                        }
                    }
                    // The CRC-8 covers every header byte from frameStart up to, but not including,
                    // the CRC byte itself.
                    val crc = data.readUnsignedByte()
                    val end = data.position
                    val bytes = data.data
                    val last = end - 1
                    val computed = MediaUtil.crc8(bytes, frameStart, last, 0)
                    if (crc == computed) {
                        // The first subframe header is only peeked, so the position stays at the
                        // end of the frame header. Its top bit is zero padding and must be clear.
                        // Type codes 2 to 7 and 13 to 31 are reserved, so such frames are logged
                        // and rejected.
                        if (data.bytesLeft() != 0) {
                            val subframeHeader = data.peekUnsignedByte()
                            if ((subframeHeader and 0x80) != 0) {
                                return false
                            }
                            val subframeType = (subframeHeader and 0x7e) shr 1
                            if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                                MediaLog.w(
                                    "FlacFrameReader",
                                    "Ignoring frame where first subframe has a reserved type: $subframeType",
                                )
                                return false
                            }
                        }
                        return true
                    }
                }
            }
        }
    }
    return false
}

/**
 * A header name must be non-empty and hold only visible ASCII from '!' to '~'. The first bad
 * character is reported with its hex code and index, so "Content Type" fails on 0x20 at index 7.
 */
fun validateHeaderName(name: String) {
    if (name.length > 0) {
        val length = name.length
        for (i in 0 until length) {
            val charAt = name[i]
            if ('!' > charAt || charAt >= '\u007f') {
                Failures.illegalArgument(
                    HeaderText.format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, name),
                )
                break
            }
        }
        return
    }
    ErrorLog.throwIllegalArgument("name is empty")
}

/**
 * A header value may hold a tab and any ASCII from space to '~'. The error message leaves out the
 * value itself when HeaderText.isSensitiveHeader is true for the name.
 */
fun validateHeaderValue(value: String, name: String) {
    val length = value.length
    for (i in 0 until length) {
        val charAt = value[i]
        if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
            Failures.illegalArgument(
                HeaderText.format("Unexpected char %#04x at %d in %s value", charAt.code, i, name) +
                    (if (HeaderText.isSensitiveHeader(name)) "" else ": $value"),
            )
            return
        }
    }
}

/**
 * Joins the parts of a JSON error message, each added only when present: the offset prefix when
 * offset is not negative, the path when not blank, the hint on its own line, and the input. For
 * example, offset 5 and path "$.a" give "Unexpected JSON token at offset 5: <message> at path:
 * $.a".
 */
fun jsonErrorMessage(message: String, path: String?, hint: String?, input: String?, offset: Int): String {
    val builder = StringBuilder()
    if (offset >= 0) {
        builder.append("Unexpected JSON token at offset $offset: ")
    }
    builder.append(message)
    if (path != null && !path.isBlank()) {
        builder.append(" at path: ")
        builder.append(path)
    }
    if (hint != null && !hint.isBlank()) {
        builder.append("\n$hint")
    }
    if (input != null) {
        builder.append("\nJSON input: ")
        builder.append(input)
    }
    return builder.toString()
}

/**
 * Reads back the layout toByteArray writes, and also the Java-serialized layout detected from the
 * first two bytes. Input over 10240 bytes goes to Failures.illegalState and returns null. An empty
 * array gives StringDataMap.EMPTY.
 */
fun fromByteArray(bytes: ByteArray): StringDataMap? {
    if (bytes.size <= 10240) {
        if (bytes.size == 0) {
            return StringDataMap.EMPTY
        }
        val map = LinkedHashMap<String, Any?>()
        try {
            val input = ByteArrayInputStream(bytes)
            val header = ByteArray(2)
            input.read(header)
            // Java serialization stream magic
            val serialized = header[0].toInt() == -84 && header[1].toInt() == -19
            // reset rewinds to the start, because a ByteArrayInputStream's mark defaults to
            // position 0. Both readers therefore see the full stream, including the two header
            // bytes.
            input.reset()
            if (serialized) {
                // In this layout each entry is its key followed by a serialized object, the
                // reverse of the binary layout below.
                ObjectInputStream(input).use { stream ->
                    val count = stream.readInt()
                    for (i in 0 until count) {
                        map[stream.readUTF()] = stream.readObject()
                    }
                }
            } else {
                DataInputStream(input).use { stream ->
                    val magic = stream.readShort()
                    // The binary layout must begin with the same header short and version 1 that
                    // toByteArray writes. A mismatch goes to DataErrors.illegalState with the
                    // value read.
                    if (magic.toInt() == -21521) {
                        val version = stream.readShort()
                        if (version.toInt() != 1) {
                            DataErrors.illegalState(Messages.withNumber(version.toInt(), "Unsupported version number: "))
                        }
                    } else {
                        DataErrors.illegalState(Messages.withNumber(magic.toInt(), "Magic number doesn't match: "))
                    }
                    val count = stream.readInt()
                    for (i in 0 until count) {
                        // The value has to be read before the key, matching the order writeValue
                        // uses.
                        val value = readValue(stream.readByte(), stream)
                        map[stream.readUTF()] = value
                    }
                }
            }
        } catch (e: IOException) {
            WorkLogger.get().error(DataLogTag.TAG, "Error in Data#fromByteArray: ", e)
        } catch (e: ClassNotFoundException) {
            WorkLogger.get().error(DataLogTag.TAG, "Error in Data#fromByteArray: ", e)
        }
        return StringDataMap(map)
    }
    Failures.illegalState("Data cannot occupy more than 10240 bytes when serialized")
    return null
}

@Throws(IOException::class)
fun readValue(type: Byte, stream: DataInputStream): Serializable? {
    val code = type.toInt()
    if (code == 0) {
        return null
    }
    if (code == 1) {
        return stream.readBoolean()
    }
    if (code == 2) {
        return stream.readByte()
    }
    if (code == 3) {
        return stream.readInt()
    }
    if (code == 4) {
        return stream.readLong()
    }
    if (code == 5) {
        return stream.readFloat()
    }
    if (code == 6) {
        return stream.readDouble()
    }
    if (code == 7) {
        return stream.readUTF()
    }
    if (code == 8) {
        val count = stream.readInt()
        return Array(count) { stream.readBoolean() }
    }
    if (code == 9) {
        val count = stream.readInt()
        return Array(count) { stream.readByte() }
    }
    if (code == 10) {
        val count = stream.readInt()
        return Array(count) { stream.readInt() }
    }
    if (code == 11) {
        val count = stream.readInt()
        return Array(count) { stream.readLong() }
    }
    if (code == 12) {
        val count = stream.readInt()
        return Array(count) { stream.readFloat() }
    }
    if (code == 13) {
        val count = stream.readInt()
        return Array(count) { stream.readDouble() }
    }
    if (code == 14) {
        val count = stream.readInt()
        // String arrays turn the marker string that writeValue writes for null elements back into
        // null.
        return Array<String?>(count) {
            val value = stream.readUTF()
            if (value == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else value
        }
    }
    Failures.illegalState(Messages.withNumber(code, "Unsupported type "))
    return null
}

@Throws(JSONException::class)
fun parseEventBinding(json: JSONObject): CodelessEventBinding {
    val eventName = json.getString("event_name")
    val method = json.getString("method")
    val locale = Locale.ENGLISH
    val methodName = method.uppercase(locale)
    var actionType = 2
    val mappingMethod: Int
    // MANUAL maps to 1 and INFERENCE to 2. Any other method reaches ErrorLog.throwIllegalArgument
    // with an enum-style message.
    if (methodName == "MANUAL") {
        mappingMethod = 1
    } else if (methodName == "INFERENCE") {
        mappingMethod = 2
    } else {
        ErrorLog.throwIllegalArgument(
            "No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.$methodName",
        )
        mappingMethod = 0
    }
    val eventType = json.getString("event_type").uppercase(locale)
    // Event types map CLICK to 1, SELECTED to the initial 2, and TEXT_CHANGED to 3. Anything else
    // reaches ErrorLog.throwIllegalArgument.
    if (eventType == "CLICK") {
        actionType = 1
    } else if (eventType != "SELECTED") {
        if (eventType == "TEXT_CHANGED") {
            actionType = 3
        } else {
            ErrorLog.throwIllegalArgument(
                "No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.$eventType",
            )
            actionType = 0
        }
    }
    val appVersion = json.getString("app_version")
    val pathArray = json.getJSONArray("path")
    val path = ArrayList<PathComponentSpec>()
    for (i in 0 until pathArray.length()) {
        val jsonObject = pathArray.getJSONObject(i)
        path.add(PathComponentSpec(jsonObject))
    }
    // Optional fields have defaults: path_type is "absolute", a missing parameters array leaves
    // the list empty, and component_id and activity_name become empty strings.
    val pathType = json.optString("path_type", "absolute")
    val parameterArray = json.optJSONArray("parameters")
    val parameters = ArrayList<ParameterSpec>()
    if (parameterArray != null) {
        for (i in 0 until parameterArray.length()) {
            val jsonObject = parameterArray.getJSONObject(i)
            parameters.add(ParameterSpec(jsonObject))
        }
    }
    val componentId = json.optString("component_id")
    val activityName = json.optString("activity_name")
    return CodelessEventBinding(
        eventName, mappingMethod, actionType, appVersion, path, parameters, componentId, pathType, activityName,
    )
}

/**
 * Builds the error for a map key whose descriptor kind is neither primitive nor enum. The message
 * names the serial name and the kind, and the hint points to allowStructuredMapKeys.
 */
fun nonPrimitiveMapKeyError(desc: DescriptorInfo): JsonEncodingError {
    val s = "Value of type '${desc.serialName()}' can't be used in JSON as a key in the map. " + "It should have either primitive or enum kind, but its kind is '${desc.kind()}'"
    desc.serialName()
    return JsonEncodingError(
        s,
        "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.",
    )
}

fun failTrailingComma(reader: JsonTokenReader, s: String) {
    // The error is reported one character before the reader's current position.
    val message = "Trailing comma before the end of JSON $s"
    reader.fail(
        reader.position - 1,
        message,
        "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.",
    )
    throw NullPointerException()
}


/**
 * Builds Headers from alternating names and values. An odd count or any null element is rejected.
 * Every element is trimmed before validation, so " Accept " and " text/plain " are stored as
 * "Accept" and "text/plain".
 */
fun buildHeaders(vararg ss: String?): Headers? {
    if (ss.size % 2 != 0) {
        ErrorLog.throwIllegalArgument("Expected alternating header names and values")
        return null
    }

    // Make a defensive copy and clean it up.
    val ss1: Array<String?> = arrayOf(*ss)
    for (i in ss1.indices) {
        val header = ss1[i]
        if (header == null) {
            ErrorLog.throwIllegalArgument("Headers cannot be null")
            return null
        }
        ss1[i] = header.trim()
    }

    // Check for malformed headers.
    for (i in 0 until ss1.size step 2) {
        // Even indices hold names and odd indices hold their values. The null checks above make
        // the !! casts hold.
        val name = ss1[i]!!
        val value = ss1[i + 1]!!
        validateHeaderName(name)
        validateHeaderValue(value, name)
    }
    return Headers(ss1)
}


/**
 * Provides one composition local to content. The provider map is stored with a provider group so
 * recomposition can compare it with the previous one. The outer providersInvalid flag is saved on
 * a stack and restored after content runs.
 */
fun ProvideLocal(
    binding: LocalBinding,
    content: Function2<GroupComposer, Int, Unit>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-149765515)
    val stack = composer.providersInvalidStack
    var providers = composer.currentLocalMap()
    composer.startGroup(201, GroupKeys.PROVIDER)
    val remembered = composer.rememberedValue()
    val previousHolder: ValueHolder? = if (remembered == Composer.Empty) {
        null
    } else {
        remembered as ValueHolder
    }
    val local = binding.local
    // The holder is remembered, and the remembered value is replaced only when the holder differs
    // from the previous one; that equality is what marks the binding unchanged.
    val holder = local.d(binding, previousHolder)
    val unchanged = holder == previousHolder
    if (!unchanged) {
        composer.updateRememberedValue(holder)
    }
    val invalid: Boolean
    // While inserting, the value is added unless the binding is not overridable and the local is
    // already provided. The scope is not marked invalid in this case.
    if (composer.inserting) {
        if (binding.overridable || !providers.containsKey(local)) {
            providers = providers.putValue(local, holder)
        }
        composer.writerHasProvider = true
        invalid = false
    } else {
        val reader = composer.reader
        val current = reader.currentGroup
        val oldProviders = reader.groupAux(reader.groups, current) as LocalValueMap
        // On recomposition, the stored map is reused when either of two conditions holds and
        // providersInvalid is not set: the value is unchanged while skipping, or a non-overridable
        // local is already provided. When neither condition holds, the new value is put into the
        // current map.
        if (composer.isSkipping() && unchanged || !binding.overridable && providers.containsKey(local)) {
            if (unchanged && !composer.providersInvalid || !composer.providersInvalid) {
                providers = oldProviders
            }
        } else {
            providers = providers.putValue(local, holder)
        }
        // The scope is invalid when reusing, or when the resulting map is a different object from
        // the stored one.
        invalid = composer.reusing || oldProviders !== providers
    }
    if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(providers)
    }
    // Saving the outer flag here and restoring it after content keeps nested providers from
    // leaking their invalid state to later siblings.
    stack.push(if (composer.providersInvalid) 1 else 0)
    composer.providersInvalid = invalid
    composer.providerCache = providers
    composer.startGroupWithData(GroupKeys.PROVIDER_VALUES, 202, 0, providers)
    // Content's change bits come from the caller's mask: the second parameter's three bits are
    // shifted into the first parameter's position, so 0x70 becomes 0xe.
    content.invoke(composer, (changed shr 3) and 0xe)
    composer.endGroup(false)
    composer.endGroup(false)
    composer.providersInvalid = stack.pop() != 0
    composer.providerCache = null
    // When the restart group returns a scope, ProvideLocalRestart with the same arguments becomes
    // its block.
    composer.endRestartGroup()?.block = ProvideLocalRestart(binding, content, changed, 4)
}

/**
 * Provides several composition locals at once. Group 204 keeps two slots, the merged map in slot 0
 * and the values resolved for these bindings in slot 1, which the next recomposition reads back
 * for comparison.
 */
fun ProvideLocals(
    bindings: Array<LocalBinding>,
    content: Function2<GroupComposer, Int, Unit>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(415205898)
    val stack = composer.providersInvalidStack
    val parentProviders = composer.currentLocalMap()
    composer.startGroup(201, GroupKeys.PROVIDER)
    val mapsKey = GroupKeys.PROVIDER_MAPS
    val providers: LocalValueMap
    val invalid: Boolean
    if (composer.inserting) {
        // The merged map is the parent map with the resolved values put over it.
        val currentProviders = SharedHelpers.resolveProvidedValues(bindings, parentProviders, LocalValueMap.EMPTY)
        val builder = LocalMapBuilder(parentProviders)
        builder.source = parentProviders
        builder.putAll(currentProviders)
        providers = builder.build()
        composer.startGroup(204, mapsKey)
        composer.nextSlot()
        composer.updateSlot(providers)
        composer.nextSlot()
        composer.updateSlot(currentProviders)
        composer.endGroup(false)
        composer.writerHasProvider = true
        invalid = false
    } else {
        val reader = composer.reader
        val oldScope = reader.groupGet(reader.currentGroup, 0) as LocalValueMap
        val reader1 = composer.reader
        val oldValues = reader1.groupGet(reader1.currentGroup, 1) as LocalValueMap
        val currentProviders = SharedHelpers.resolveProvidedValues(bindings, parentProviders, oldValues)
        // When skipping, not reusing, and the resolved values equal the stored ones, the whole
        // group is skipped. Its node count is added to groupNodeCount, and the stored merged map
        // is kept.
        if (composer.isSkipping() && !composer.reusing && oldValues == currentProviders) {
            val nodeCount = composer.groupNodeCount
            composer.groupNodeCount = composer.reader.skipGroup() + nodeCount
            providers = oldScope
            invalid = false
        } else {
            val builder = LocalMapBuilder(parentProviders)
            builder.source = parentProviders
            builder.putAll(currentProviders)
            providers = builder.build()
            composer.startGroup(204, mapsKey)
            composer.nextSlot()
            composer.updateSlot(providers)
            composer.nextSlot()
            composer.updateSlot(currentProviders)
            composer.endGroup(false)
            // Unlike ProvideLocal, invalid here compares the maps with != rather than by identity.
            invalid = composer.reusing || providers != oldScope
        }
    }
    if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(providers)
    }
    stack.push(if (composer.providersInvalid) 1 else 0)
    composer.providersInvalid = invalid
    composer.providerCache = providers
    composer.startGroupWithData(GroupKeys.PROVIDER_VALUES, 202, 0, providers)
    content.invoke(composer, (changed shr 3) and 0xe)
    composer.endGroup(false)
    composer.endGroup(false)
    composer.providersInvalid = stack.pop() != 0
    composer.providerCache = null
    composer.endRestartGroup()?.block = ProvideLocalRestart(bindings, content, changed, 3)
}

}

// The comparator the sort above uses (a top-level value of ComposeLayoutHelper), moved here verbatim.
val itemComparator = ItemComparator(26)
