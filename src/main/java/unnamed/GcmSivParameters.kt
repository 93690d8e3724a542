package unnamed

/** AES-GCM-SIV key parameters: key size in bytes and the output prefix variant. */
data class GcmSivParameters(val keySizeBytes: Int, val variant: GcmSivVariant) {
    fun hasIdRequirement(): Boolean = variant != GcmSivVariant.NO_PREFIX
}
