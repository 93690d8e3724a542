/*
 * Plugs CharArray into the generic array codec: decoding grows a CharBuilder one decoded char at a
 * time, and encoding writes each element through the encoder by its index.
 */
package unnamed

/**
 * Serializer for [CharArray] values, reading and writing each element as a char.
 */
class CharArrayAdapter(serializer: ElementSerializer<Char>) :
    ArrayCodecBase<Char, CharArray, CharBuilder>(serializer) {

    override fun empty(): CharArray = CharArray(0)

    override fun size(array: CharArray): Int = array.size

    /**
     * Assigns the array as the builder's buffer with position at its end, so appended chars land
     * after the existing ones.
     */
    override fun toBuilder(array: CharArray): CharBuilder {
        val builder: CharBuilder = CharBuilder()
        builder.buffer = array
        builder.position = array.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun append(decoder: ElementDecoder, index: Int, builder: CharBuilder) {
        val value: Char = decoder.decodeCharElement(descriptor, index)
        builder.ensureCapacity()
        // The write goes to the current position, which then advances by one for the next appended
        // char.
        builder.buffer[builder.position++] = value
    }

    override fun writeContent(encoder: ElementEncoder, content: CharArray, size: Int) {
        var index: Int = 0
        while (index < size) {
            val value = content[index]
            // Each element is encoded as its index in the descriptor followed by the char value.
            val target = encoder as BaseEncoder
            target.encodeElement(descriptor, index)
            target.encodeChar(value)
            index++
        }
    }

    companion object {
        @JvmField
        val INSTANCE: CharArrayAdapter = CharArrayAdapter(CharValueSerializer)
    }
}
