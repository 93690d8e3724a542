/*
 * A change message carrying a list of codes of any element type.
 */
package unnamed

data class Remove(
    val codes: List<*>,
) : ChangeMsg()
