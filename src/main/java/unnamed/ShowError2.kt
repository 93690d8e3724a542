/*
 * Live event carrying a throwable; toString labels it ShowError.
 */
package unnamed

data class ShowError2(
    val throwable: Throwable,
) : LiveEvent {
    override fun toString(): String {
        return "ShowError(throwable=$throwable)"
    }
}
