/*
 * Holds a click URL as an action value; two instances are equal, and hash alike, exactly when
 * their clickUrl strings are equal.
 */
package unnamed

public class OpenOutLinkAction public constructor(public final val clickUrl: String) : ActionBase() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenOutLinkAction) return false

        if (clickUrl != other.clickUrl) return false

        return true
    }

    public override fun hashCode(): Int {
        return clickUrl.hashCode()
    }

    public override fun toString(): String = "OpenOutLink(clickUrl=$clickUrl)"
}
