// Library copy (served: androidx.media3 (audio device names), androidx.work (SystemIdInfo query), androidx.compose.ui text input commands and semantics, androidx.compose.animation): members R8 merged into ValueMapper; kept out of the build.
// The cases of ValueMapper that are library code no app code reaches (case -> body, as written).

package unnamed

import android.media.AudioDeviceInfo
import com.ralromex.core.ui.dialog.model.TdsDialogData
import kotlin.jvm.internal.Intrinsics

/**
 * Picks the branch by arity and casts p1 to that branch's input type. Any arity not listed falls
 * to the last branch, so p1 must then be a TextLayoutRange.
 */
private fun ValueMapper.libraryCase(value: Any?): Any? = when (arity) {
            // Describes an audio device as its type name plus a bracketed detail. With counts [1,
            // 2] and product name X, type 8 gives BLUETOOTH_A2DP(Name:X,Max:2). Unlisted types
            // read UNKNOWN(deviceType=n).
            10 -> {
                val device = p1 as AudioDeviceInfo
                val typeName = when (device.type) {
                    0 -> "UNKNOWN"
                    1 -> "BUILTIN_EARPIECE"
                    2 -> "BUILTIN_SPEAKER"
                    3 -> "WIRED_HEADSET"
                    4 -> "WIRED_HEADPHONES"
                    5 -> "LINE_ANALOG"
                    6 -> "LINE_DIGITAL"
                    7 -> "BLUETOOTH_SCO"
                    8 -> "BLUETOOTH_A2DP"
                    9 -> "HDMI"
                    10 -> "HDMI_ARC"
                    11 -> "USB_DEVICE"
                    12 -> "USB_ACCESSORY"
                    13 -> "DOCK"
                    15 -> "BUILTIN_MIC"
                    16 -> "FM_TUNER"
                    18 -> "TELEPHONY"
                    19 -> "AUX_LINE"
                    22 -> "USB_HEADSET"
                    23 -> "HEARING_AID"
                    24 -> "BUILTIN_SPEAKER_SAFE"
                    26 -> "BLE_HEADSET"
                    27 -> "BLE_SPEAKER"
                    29 -> "HDMI_EARC"
                    30 -> "BLE_BROADCAST"
                    31 -> "DOCK_ANALOG"
                    else -> "UNKNOWN(deviceType=" + device.type + ")"
                }
                // maxOrNull yields null for an empty count array, which is shown as Max:0.
                val channels = ArrayHelpers.maxOrNull(device.channelCounts) ?: 0
                val name = device.productName
                val detail = if (name != null) "(Name:$name,Max:$channels)" else "(Max:$channels)"
                return "$typeName$detail"
            }
            20 -> {
                PropertySetters.setInt(p1 as PropertyReceiver, 0)
                return Unit
            }
            24 -> return EmptyValue.INSTANCE
            // Lists each distinct work spec id in SystemIdInfo, reading column 0 of every row
            // until step reports no more. The finally closes the statement even if a step throws.
            18 -> {
                val connection = p1 as Connection
                val cursor = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
                val ids = ArrayList<Any?>()
                try {
                    while (cursor.step()) ids.add(cursor.getText(0))
                } finally {
                    cursor.close()
                }
                return ids
            }
            // Deletes back to the previous text break from the cursor, taken as the low 32 bits of
            // selection. At offset 0 there is nothing before the cursor, so the result is null.
            25 -> {
                val range = p1 as TextLayoutRange
                val text = range.content.text
                val offset = (range.selection and 4294967295L).toInt()
                val boundary = if (offset > 0) {
                    // When there is no breaker, or the breaker finds no break (a negative result),
                    // the boundary is one code point back, so a surrogate pair is removed whole.
                    val breaker = TextBreakers.currentBreaker()
                    if (breaker == null) {
                        if (offset > 0) Character.offsetByCodePoints(text, offset, -1) else -1
                    } else {
                        var adapted = breaker.previousBreak(text, offset - 1)
                        if (adapted < 0) adapted = if (offset > 0) Character.offsetByCodePoints(text, offset, -1) else -1
                        adapted
                    }
                } else -1
                // The count before the cursor is offset minus boundary: cursor 5 and boundary 3
                // delete 2 characters before it and none after.
                if (boundary != -1) {
                    return SurroundingTextDeletion((range.selection and 4294967295L).toInt() - boundary, 0)
                }
                return null
            }
            // Forward deletion: nextBreak returns -1 when there is no break, which gives null.
            // Otherwise cursor 5 and break 8 delete 3 characters after the cursor.
            26 -> {
                val range = p1 as TextLayoutRange
                val text = range.content.text
                val raw = range.selection and 4294967295L
                val boundary = TextBreakers.nextBreak(raw.toInt(), text)
                if (boundary != -1) {
                    return SurroundingTextDeletion(0, boundary - (range.selection and 4294967295L).toInt())
                }
                return null
            }
            // This branch and the next two take their boundary from the range itself and return
            // null when it has none. Case 27 and the last branch delete backwards, and case 28
            // deletes forwards.
            27 -> {
                val range = p1 as TextLayoutRange
                val end = range.precedingBoundary()
                if (end != null) {
                    val boundary = end.toInt()
                    return SurroundingTextDeletion((range.selection and 4294967295L).toInt() - boundary, 0)
                }
                return null
            }
            28 -> {
                val range = p1 as TextLayoutRange
                val start = range.forwardBoundary()
                if (start != null) {
                    val boundary = start.toInt()
                    return SurroundingTextDeletion(0, boundary - (range.selection and 4294967295L).toInt())
                }
                return null
            }
            else -> {
                val range = p1 as TextLayoutRange
                val start = range.backwardBoundary()
                if (start != null) {
                    val boundary = start.toInt()
                    return SurroundingTextDeletion((range.selection and 4294967295L).toInt() - boundary, 0)
                }
                return null
            }
}
