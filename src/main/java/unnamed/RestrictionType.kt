package unnamed

/** Why a channel member is restricted: muted or banned; [value] is the server's name for it. */
enum class RestrictionType(val value: String) {
    MUTED("muted"),
    BANNED("banned");

    companion object {
        /** The type the server names [name] (case ignored), or null for a name it does not know. */
        @JvmStatic
        fun fromName(name: String?): RestrictionType? = entries.firstOrNull { it.value.equals(name, ignoreCase = true) }
    }
}
