/*
 * Holds two separate lists of nullable CodecDecoder entries, named codecs and codecsSecure.
 */
package unnamed

internal data class DecoderCodecs(val codecs: List<CodecDecoder?>, val codecsSecure: List<CodecDecoder?>)
