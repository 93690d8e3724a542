package unnamed

/** Media helpers in the shape of media3's Util: content-type inference, sparse-array lookup, the CRC-8 table. */
object MediaUtil {
    @JvmField val CRC8_TABLE: IntArray = IntArray(256) { i ->
        var crc = i
        repeat(8) { crc = if (crc and 0x80 != 0) (crc shl 1) xor 0x07 else crc shl 1 }
        crc and 0xff
    }
    @JvmStatic fun inferContentType(uri: android.net.Uri, mimeType: String?): Int = androidx.media3.common.util.Util.inferContentTypeForUriAndMimeType(uri, mimeType)
    @JvmStatic fun <T> containsKey(array: android.util.SparseArray<T>, key: Int): Boolean = array.indexOfKey(key) >= 0
}
