package unnamed

/** Base of the chat store's SQLite DAOs: the database handle that writes and the one that reads. */
open class BaseDao(@JvmField val writableDb: Any?, @JvmField val readableDb: Any?)
