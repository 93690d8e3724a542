package unnamed

/** The DTS audio format, as the codec probe looks up its decoders. */
object DtsCodec : ProfileTypeBase("DTS") {
    @JvmField val DTS: DtsCodec = this

    override fun toString(): String = "Dts"
}
