/*
 * Action carrying one message string, with equality, hash and text form all based on that string.
 */
package unnamed

class ShowMessageAction(
    val message: String,
) : Marker6 {
    override fun equals(other: Any?): Boolean = this === other || (other is ShowMessageAction && message == other.message)
    override fun hashCode(): Int = message.hashCode()
    override fun toString(): String = "ShowMessage(message=$message)"
}
