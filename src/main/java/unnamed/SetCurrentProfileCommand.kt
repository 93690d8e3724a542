/*
 * An AppConfigCommand carrying the current profile; equality compares that profile.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CurrentProfile

data class SetCurrentProfileCommand(val profile: CurrentProfile) : AppConfigCommand
