/*
 * Floating action that carries the current profile to set.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CurrentProfile

data class SetProfile(val profile: CurrentProfile) : FloatingAction
