/*
 * A NavKey with no arguments, one shared instance as a data object.
 */
package unnamed

import androidx.navigation3.runtime.NavKey

data object TrackedGridRoute : NavKey
