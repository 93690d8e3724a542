/*
 * A single navigation key with no data; INSTANCE returns that object.
 */
package unnamed

import androidx.navigation3.runtime.NavKey

data object ExcludedRoute : NavKey {
    @JvmStatic val INSTANCE get() = ExcludedRoute
}
