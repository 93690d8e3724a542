package unnamed

/** The E-AC-3 (Dolby Digital Plus) audio format, as the codec probe looks up its decoders. */
object Ec3Codec : ProfileTypeBase("EC3") {
    @JvmField val EC3: Ec3Codec = this

    override fun toString(): String = "Ec3"
}
