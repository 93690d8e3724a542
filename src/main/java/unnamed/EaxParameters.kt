package unnamed

/** AES-EAX key parameters: key, IV and tag size in bytes and the output prefix variant. */
data class EaxParameters(val keySizeBytes: Int, val ivSizeBytes: Int, val tagSizeBytes: Int, val variant: EaxVariant) {
    fun hasIdRequirement(): Boolean = variant != EaxVariant.NO_PREFIX
}
