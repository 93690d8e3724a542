package unnamed

/** AES-CMAC key parameters: key and tag size in bytes and the output prefix variant. */
data class CmacParameters(val keySizeBytes: Int, val tagSizeBytes: Int, val variant: CmacVariant) {
    fun hasIdRequirement(): Boolean = variant != CmacVariant.NO_PREFIX
}
