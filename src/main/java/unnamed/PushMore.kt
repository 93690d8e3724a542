/*
 * Content action holding a type and code pair, compared by value.
 */
package unnamed

data class PushMore(
    val type: String,
    val code: String,
) : ContentAction
