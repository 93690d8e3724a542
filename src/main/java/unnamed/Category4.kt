package unnamed

/**
 * The name in toString differs from the class name.
 */
data class Category4(val apiUrl: String) : ContentSource {
    override fun toString(): String = "Category(apiUrl=$apiUrl)"

    /** A category's contents come from its API address. */
    override fun get(): String = apiUrl
}
