/*
 * Carries a toast message as a ToastMessageAction; equality and hashCode depend only on message,
 * and toString prints it under the label ShowToast.
 */
package unnamed

public class ShowToastAction(public final val message: String) : ToastMessageAction {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowToastAction) return false

        if (message != other.message) return false

        return true
    }

    public override fun hashCode(): Int {
        return message.hashCode()
    }

    public override fun toString(): String = "ShowToast(message=$message)"
}
