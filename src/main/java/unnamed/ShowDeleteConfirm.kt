package unnamed

/** The talk screen asks to confirm deleting the message [messageId]. */
data class ShowDeleteConfirm(val messageId: Long)
