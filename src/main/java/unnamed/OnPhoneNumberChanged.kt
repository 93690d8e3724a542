/*
 * Phone-input event carrying the entered number text. Two events are equal when their value
 * strings match, and hash and toString also use that value alone.
 */
package unnamed

class OnPhoneNumberChanged(val value: String) : PhoneInputEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPhoneNumberChanged) return false

        if (this.value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return "OnPhoneNumberChanged(value=" + this.value + ")"
    }
}
