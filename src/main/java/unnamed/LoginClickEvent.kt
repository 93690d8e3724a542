/*
 * A clickable login event that carries a context URL and a service type.
 */
package unnamed

data class LoginClickEvent(
    val contextUrl: String,
    val serviceType: String,
) : ContentClickable {
    override fun toString()= "LoginClick(contextUrl=$contextUrl, serviceType=$serviceType)"
}
