package unnamed

/** The host that relative image paths of the content API are resolved against. */
fun interface HostProvider {
    fun imageHost(): String
}
