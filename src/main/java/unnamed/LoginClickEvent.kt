package unnamed

data class LoginClickEvent(
    override val contextUrl: String,
    override val serviceType: String,
) : ContentClickable {
    /**
     * Reads LoginClick rather than the class name.
     */
    override fun toString()= "LoginClick(contextUrl=$contextUrl, serviceType=$serviceType)"
}
