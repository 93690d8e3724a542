/*
 * Serializable navigation event holding a URL and two optional settings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class FloatingWeb(
    val url: String,
    val nativeAnimated: Boolean = false,
    val provisioningType: String? = null,
) : NavigationEvent2 {
    companion object
}
