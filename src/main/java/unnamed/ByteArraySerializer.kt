/*
 * Encodes and decodes a ByteArray as a run of single byte elements on top of ArrayCodecBase. For
 * decoding, toBuilder puts the array into a growable ByteArrayBuffer, writeElement appends each
 * decoded byte after making room, and empty supplies a zero-length array. For encoding,
 * getRemaining gives the element count and writeContent writes a header and the byte for each
 * index below size.
 */
package unnamed

class ByteArraySerializer(elementSerializer: KSerializer) : ArrayCodecBase(elementSerializer) {

    override fun toBuilder(obj: Any?): Any? {
        val bytes = obj as ByteArray
        val byteArrayBuffer = ByteArrayBuffer()
        byteArrayBuffer.bytes = bytes
        byteArrayBuffer.size = bytes.size
        byteArrayBuffer.ensureCapacity(10)
        return byteArrayBuffer
    }

    override fun empty(): Any? {
        return ByteArray(0)
    }

    override fun getRemaining(obj: Any?): Int {
        val bytes = obj as ByteArray
        return bytes.size
    }

    override fun writeContent(encoder: Encoder2, obj: Any?, size: Int) {
        val bytes = obj as ByteArray
        for (index in 0 until size) {
            val b = bytes[index]
            val purchaseHistoryScreens = encoder as PurchaseHistoryScreens
            purchaseHistoryScreens.writeElementHeader(descriptor, index)
            purchaseHistoryScreens.setByteValue(b)
        }
    }

    override fun writeElement(decoder: Decoder2, index: Int, obj: Any?) {
        val byteArrayBuffer = obj as ByteArrayBuffer
        val value = decoder.decodeByteElement(descriptor, index)
        ArrayBuilderUtil.ensureSpace(byteArrayBuffer)
        // The post-increment stores the byte in the first free slot and then advances size.
        byteArrayBuffer.bytes[byteArrayBuffer.size++] = value
    }

    companion object {
        @JvmField
        val INSTANCE = ByteArraySerializer(ByteSerializer.INSTANCE)
    }
}
