/*
 * Holds setting entries as a list; equality and hash follow that list, and the text form reads
 * Settings(settings=...).
 */
package unnamed

/**
 * Entries are passed as varargs, and an empty call yields an empty list.
 */
class Settings2(vararg settings: SettingEntry) {
    val settings: List<SettingEntry>

    init {
        // a non-empty array always fails here
        if (settings.size > 0) {
            settings[0]
            throw NullPointerException()
        }
        this.settings = settings.toList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Settings2) {
            return false
        }
        return settings == other.settings
    }

    override fun hashCode(): Int {
        return settings.hashCode()
    }

    override fun toString(): String {
        return "Settings(settings=$settings)"
    }
}
