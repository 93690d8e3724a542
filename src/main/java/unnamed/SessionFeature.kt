package unnamed

/** A chat service a session key was issued for, by its name in the session's "services" list. */
enum class SessionFeature(val value: String) {
    Chat("chat"),
    Feed("feed");

    companion object {
        @JvmStatic
        fun find(value: String?): SessionFeature? = entries.firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) }
    }
}
