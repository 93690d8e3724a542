/*
 * Three-part version whose ordering, equality and hash all come from one packed integer.
 */
package unnamed

data class AppVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersion> {
    init {
        // Each part must fit in 8 bits, which keeps the packed value unique for each version.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * Example: 2.4.10 packs to 132106 and 2.5.0 to 132352, so 2.4.10 sorts first.
     */
    private val packedVersion: Int = (major shl 16) + (minor shl 8) + patch

    override fun compareTo(other: AppVersion): Int {
        return packedVersion - other.packedVersion // 버전 비교
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = other as? AppVersion ?: return false
        return packedVersion == otherVersion.packedVersion
    }

    override fun hashCode(): Int {
        return packedVersion.hashCode()
    }

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val DEFAULT_VERSION: AppVersion = AppVersion(2, 4, 10)
    }
}
