/*
 * Clickable content event that carries a context URL and a service type.
 */
package unnamed

data class InfoClickEvent(
    val contextUrl: String,
    val serviceType: String,
) : ContentClickable
