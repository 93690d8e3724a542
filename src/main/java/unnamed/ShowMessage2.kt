/*
 * Carries a provider name and an optional error code and compares by value. A null error code
 * hashes as 0, so two messages that differ only by one having a null code still produce different
 * hashes.
 */
package unnamed

class ShowMessage2(
    @JvmField val provider: String,
    @JvmField val errorCode: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMessage2) return false

        if (provider != other.provider) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = provider.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowMessage(provider=$provider, errorCode=$errorCode)"
    }
}
