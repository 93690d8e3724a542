package unnamed

/** A profile's type, by the older API's code. */
interface ProfileType {
    /** A type by its code. */
    data class Code(val code: String) : ProfileType

    companion object {
        /** The account's own profile (code M), which can't be deleted. */
        @JvmField val MASTER: ProfileType = Code("M")
    }
}
