/*
 * Serializable license record whose identity is its hash alone: equals and hashCode ignore every
 * other field, so two licenses with equal hashes but different names compare equal and collapse in
 * sets.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class License(
    val name: String,
    val url: String?,
    val year: String? = null,
    val spdxId: String? = null,
    val licenseContent: String? = null,
    val hash: String,
) {
    companion object {}

    override fun equals(other: Any?): Boolean {
        return this === other || (other is License && hash == other.hash)
    }

    override fun hashCode(): Int {
        return hash.hashCode()
    }

    override fun toString(): String {
        return "License(" +
            "name=$name, " +
            "url=$url, " +
            "year=$year, " +
            "spdxId=$spdxId, " +
            "licenseContent=$licenseContent, " +
            "hash=$hash" +
            ")"
    }
}
