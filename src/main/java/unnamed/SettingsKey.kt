/*
 * Uses a SettingsValues as a key: equals and hashCode depend only on settings, and toBox copies
 * its four components into a CharBox.
 */
package unnamed

class SettingsKey(val settings: SettingsValues) : ShapeOutline() {
    // A path is only built when the settings are not a simple shape
    val holder: PathBuilder? = if (!HingeType.isSimple(settings)) {
        val path = PathUtils.createPath()
        PathBuilder.append(path, settings)
        path
    } else {
        null
    }

    override fun toBox() = CharBox(settings.first, settings.second, settings.third, settings.fourth)

    override fun equals(
        other: Any?
    ): Boolean {
        // The holder path plays no part in equality, so two keys with equal settings match even
        // though each built its own path.
        if (this !== other) {
            if (other is SettingsKey) {
                val otherSettings = other.settings
                if (settings == otherSettings) {
                    return true
                }
            }

            return false
        } else {
            return true
        }
    }

    override fun hashCode() = settings.hashCode()
}
