package unnamed

/** A unit of work on the chat SDK's local message store, run with its DAO. */
fun interface DaoOperation {
    fun execute(dao: MessageDao): Any?
}
