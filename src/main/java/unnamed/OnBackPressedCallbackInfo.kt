/*
 * Pairs a back callback with an optional owner as a value object. Equality and hash use both
 * fields, a null owner hashes as 0, and toString names the callback before the owner.
 */
package unnamed

public class OnBackPressedCallbackInfo(
    val owner: fa7?,
    val callback: BackCallback2
) : Info() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false
        if (callback != other.callback) return false
        if (owner != other.owner) return false
        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
    }
}
