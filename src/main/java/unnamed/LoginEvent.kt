/*
 * Serializable navigation event carrying one EntryEventProperty.
 */
package unnamed

import com.ralromex.core.domain.analytics.model.EntryEventProperty
import kotlinx.serialization.Serializable

@Serializable
data class LoginEvent(val eventProperty: EntryEventProperty) : NavigationEvent2 {
    /**
     * Prints the name Login, not LoginEvent.
     */
    override fun toString(): String = "Login(eventProperty=$eventProperty)"

    companion object
}
