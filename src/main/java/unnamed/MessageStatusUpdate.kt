/*
 * Sets the given notification status on every succeeded message in one channel that was created
 * before a time and does not already have that status, writing each message back through the
 * repository. The query from buildQuery is extended by appending AND clauses to its builder and
 * their arguments to its args list in the same order. The call always returns true.
 */
package unnamed

internal class MessageStatusUpdate(
    val repository: MessageDaoImpl,
    val channelUrl: String,
    val createdBefore: Long,
    val status: NotificationStatus
) : () -> Boolean {
    override fun invoke(): Boolean {
        val sendStatus = SendStatus.SUCCEEDED
        val query = MessageDaoImpl.buildQuery(repository, channelUrl, sendStatus)
        val builder = query.builder
        builder.appendWhere(" AND ")
        builder.appendWhere("created_at < ?")
        val args = query.args
        // Each appended placeholder gets its argument right after it, because selection arguments
        // bind by position.
        args.add(createdBefore.toString())
        builder.appendWhere(" AND ")
        builder.appendWhere("notification_message_status != ?")
        args.add(status.value)
        val selectionArgs = args.toTypedArray()

        for (message in MessageDaoImpl.queryMessages(repository, builder, selectionArgs, 14)) {
            message.notificationStatus = status
            repository.update(channelUrl, message)
        }

        return true
    }
}
