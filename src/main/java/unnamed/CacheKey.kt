package unnamed

/**
 * The info field is ignored, so two keys with different info count as the same map key.
 */
class CacheKey(
    val key : ClassIdHolder,
    val info : CacheEntryInfo
) {
    // Only the key takes part in equality.
    override fun equals(other: Any?): Boolean {
        return other is CacheKey && key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
