// The chat message store that the database commands read and write (MessageDaoImpl holds it in SQLite).
package unnamed

interface MessageDao {
    val writableDatabase: Any?
    val readableDatabase: Any?

    fun getMessage(messageId: Long, channelUrl: String): BaseMessage?
    fun putMessage(channelUrl: String, message: BaseMessage): Long
    fun putMessages(channelUrl: String, messages: List<*>): Boolean
    fun clear()
}
