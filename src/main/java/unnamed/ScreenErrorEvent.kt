/*
 * Screen event carrying a Throwable; its toString prints Error(throwable=...).
 */
package unnamed

data class ScreenErrorEvent(
    val throwable: Throwable
) : ScreenEvent {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Error")
        sb.append("(")
        sb.append("throwable=")
        sb.append(throwable)
        sb.append(")")
        return sb.toString()
    }
}
