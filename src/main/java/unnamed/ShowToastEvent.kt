/*
 * Carries a toast message as a ScreenEvent, equal to another exactly when the messages match; its
 * toString uses the same ShowToast label as ShowToastAction.
 */
package unnamed

public class ShowToastEvent(public final val message: String) : ScreenEvent {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowToastEvent) return false

        if (message != other.message) return false

        return true
    }

    public override fun hashCode(): Int {
        return message.hashCode()
    }

    public override fun toString(): String = "ShowToast(message=$message)"
}
