/*
 * UI event carrying a throwable: equality and the hash defer to the throwable's own equals and
 * hashCode, and it prints as ShowError.
 */
package unnamed

class ShowError3(val throwable: Throwable) : UiEvent {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is ShowError3 && throwable == other.throwable
        }
        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "ShowError(throwable=" + throwable + ")"
    }
}
