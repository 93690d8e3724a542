/*
 * A serializable navigation event that carries a base URL and an optional title.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AuthWebViewWithCheck(val baseUrl: String, val title: String = "") : NavigationEvent()
