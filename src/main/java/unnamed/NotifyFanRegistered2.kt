/*
 * A notification carrying a program code; equality and hash use only programCode, and the text
 * form is labeled NotifyFanRegistered.
 */
package unnamed

data class NotifyFanRegistered2(
    val programCode: String
) : Notification2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyFanRegistered2) return false

        if (programCode != other.programCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = programCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotifyFanRegistered(programCode=$programCode)"
    }
}
