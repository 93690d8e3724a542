/*
 * Both directions go through the serializer from fe1.b built with StringSerializers.instance and
 * BookmarkStorage.instance. That serializer is rebuilt on every call, after ClipModifiers checks
 * the decoder or encoder.
 */
package unnamed

object StringMapSerializer : oo6<StringMap> {
    override val descriptor: q5d = ki6.b

    override fun deserialize(decoder: u13): StringMap {
        ClipModifiers.checkDecoder(decoder)
        fe1.i(String.Companion)
        // The decoded result is wrapped in a new StringMap.
        return StringMap(fe1.b(StringSerializers.instance, BookmarkStorage.instance).deserialize(decoder))
    }

    override fun serialize(encoder: y54, value: StringMap) {
        ClipModifiers.checkEncoder(encoder)
        fe1.i(String.Companion)
        fe1.b(StringSerializers.instance, BookmarkStorage.instance).serialize(encoder, value)
    }
}
