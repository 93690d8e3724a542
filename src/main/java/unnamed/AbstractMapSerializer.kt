/*
 * Turns a map into one flat collection of elements, each key followed by its value, and reads it
 * back. Subclasses supply the descriptor, the builder, its size, the entry iterator, the element
 * count and the final conversion. serialize walks entryIterator and writes two elements per entry.
 * deserialize fills a MutableMap builder from either a sequential or an indexed decoder, then
 * hands it to toResult. readElement serves both read paths and checks that each value directly
 * follows its key.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializes a map as alternating key and value elements through a mutable builder. */
abstract class AbstractMapSerializer(
    @JvmField val keySerializer: KSerializer<Any?>,
    @JvmField val valueSerializer: KSerializer<Any?>,
) : KSerializer<Any?> {
    abstract fun createBuilder(): Any?
    abstract fun builderSize(builder: Any?): Int
    abstract fun entryIterator(map: Any?): Iterator<*>
    abstract fun collectionSize(map: Any?): Int
    abstract fun toBuilder(map: Any?): Any?
    abstract fun toResult(builder: Any?): Any?

    override fun serialize(encoder: Encoder, value: Any?) {
        val composite = encoder.beginCollection(descriptor, collectionSize(value))
        var index = 0
        // Keys take the even indexes and values the odd ones, so two entries are written as
        // elements 0 to 3.
        for (entry in entryIterator(value)) {
            entry as Map.Entry<*, *>
            composite.encodeSerializableElement(descriptor, index++, keySerializer, entry.key)
            composite.encodeSerializableElement(descriptor, index++, valueSerializer, entry.value)
        }
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Any? {
        // createBuilder must return a MutableMap, or this cast fails. Decoded indexes are shifted
        // by the builder's starting size.
        val builder = createBuilder() as MutableMap<Any?, Any?>
        val start = builderSize(builder)
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            // For a collection size of 3, i runs over 0, 2 and 4, and each call reads a key at i
            // and its value at i + 1.
            for (i in 0 until size * 2 step 2) readElement(composite, start + i, builder, false)
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                readElement(composite, start + index, builder, true)
            }
        }
        composite.endStructure(descriptor)
        return toResult(builder)
    }

    private fun readElement(decoder: CompositeDecoder, index: Int, builder: MutableMap<Any?, Any?>, checkIndex: Boolean) {
        val key = decoder.decodeSerializableElement(descriptor, index, keySerializer)
        // In the indexed path the decoder must report the value at key index + 1. Otherwise
        // require throws IllegalArgumentException.
        val valueIndex = if (checkIndex) decoder.decodeElementIndex(descriptor) else index + 1
        require(valueIndex == index + 1) { "Value must follow key in a map, index for key: $index, returned index for value: $valueIndex" }
        // A key that appears twice keeps the value read last.
        builder[key] = decoder.decodeSerializableElement(descriptor, valueIndex, valueSerializer)
    }
}
