/*
 * Encodes and decodes DoubleArray values through the ArrayCodecBase hooks. A decoded array is
 * filled one element at a time in a DoubleArrayList builder, and an encoded array is written one
 * element at a time up to the given size.
 */
package unnamed

object DoubleArrayCodec : ArrayCodecBase(
    run {
        BuiltinSerializers.serializer(Double)
        DoubleArrayConfig
    }
) {

    override fun sizeOf(array: Any): Int {
        var array = array
        array = array as DoubleArray
        return array.size
    }

    override fun readElement(decoder: Decoder2, index: Int, builder: Any) {
        var builder = builder
        builder = builder as DoubleArrayList
        val value = decoder.decodeDoubleElement(descriptor, index)
        // Grows the buffer before the write so the position never runs past its end.
        ArrayBuilderBase.ensureCapacityForNext(builder)
        builder.buffer[builder.position++] = value
    }

    override fun toBuilder(array: Any): Any {
        var array = array
        array = array as DoubleArray
        val builder = DoubleArrayList()
        // The builder adopts the array itself as its buffer, with position at its full length.
        builder.buffer = array
        builder.position = array.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun emptyArray(): kotlin.Any {
        return DoubleArray(0)
    }

    override fun writeElements(encoder: Encoder2, array: Any, size: Int) {
        var array = array
        array = array as DoubleArray
        for (index in 0 until size) (encoder as StreamingEncoder).encodeDoubleElement(descriptor, index, array.get(index))
    }

}
