/*
 * Adapts FloatArray to a generic array codec base. It reports sizes, supplies an empty array,
 * wraps an existing array in a growable FloatBuilder so decoded floats can be appended, and writes
 * elements one by one after index headers. The companion creates one shared instance.
 */
package unnamed

class FloatArrayCodec(primitiveSerializer: oo6) : ArrayCodecBase(
    primitiveSerializer
) {
    override val emptyArray: Any
        get() = FloatArray(0)

    override fun sizeof(collection: Any): Int {
        return (collection as FloatArray).size
    }

    override fun toBuilder(collection: Any): Any {
        val floatArray = collection as FloatArray
        val builder = FloatBuilder()
        // The builder takes the passed array as its buffer with position at its end, so appended
        // floats come after the existing ones.
        builder.buffer = floatArray
        builder.position = floatArray.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun readElement(decoder: DecodeInput, i: Int, builder: Any) {
        (builder as FloatBuilder).append(decoder.readFloatElement(descriptor, i))
    }

    override fun writeElements(encoder: EncodeOutput, array: Any, i: Int) {
        val floatArray = array as FloatArray
        // Only the first i elements are written, each preceded by a header for its index.
        for (i2 in 0 until i) {
            val f: Float = floatArray[i2]
            (encoder as PurchaseHistoryScreens).writeElementHeader(descriptor, i2)
            encoder.setFloatValue(f)
        }
    }

    companion object {
        val INSTANCE: FloatArrayCodec

        init {
            BuiltinSerializers.floatSerializer(Float)
            INSTANCE = FloatArrayCodec(zp4.a)
        }
    }
}
