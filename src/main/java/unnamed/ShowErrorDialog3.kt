/*
 * A dialog event carrying a message resource id and text. Equality and hashing use both fields,
 * and toString prints the name ShowErrorDialog.
 */
package unnamed

data class ShowErrorDialog3(val messageRes:Int, val message:String):BaseDialogEvent() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ShowErrorDialog3 && this.messageRes == other.messageRes && this.message == other.message
    }

    override fun hashCode(): Int {
        // For example, id 2 with an empty message hashes to 62.
        return 31 * messageRes.hashCode() + message.hashCode()
    }

    override fun toString(): String {
        return "ShowErrorDialog(messageRes=" + this.messageRes + ", message=" + this.message + ")"
    }
}
