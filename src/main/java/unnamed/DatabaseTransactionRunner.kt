/*
 * Runs work against the connection of a StatementPreparer, either as a single prepared statement
 * through runInTransaction or as a block wrapped in a begin/end pair through runTransaction, which
 * runWithMode forwards to. The transaction path picks a begin call by TransactionMode. It hands
 * the block a DelegatingSource built on this runner and marks the transaction successful only when
 * the block returns normally.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Method

public class DatabaseTransactionRunner public constructor(
    val db: StatementPreparer,
) : TransactionRunner, DatabaseAccess {

    override suspend fun getVersion(): Any? {
        return this.db.connection.inTransaction()
    }

    override fun getDatabaseOwner(): DatabaseOwner {
        return this.db
    }

    override suspend fun runWithMode(mode: TransactionMode, fn: suspend (DelegatingSource) -> Any?): Any? {
        return runTransaction(mode, fn)
    }

    /**
     * The statement is closed on both paths before the method returns or rethrows; on failure the
     * caught throwable is passed to closeQuietly along with the statement.
     */
    override suspend fun runInTransaction(seqNum: String, block: Function1<ClosableStatement, Any?>): Any? {
        val statement = this.db.prepare(seqNum)
        val result = try {
            block.invoke(statement)
        } catch (th: Throwable) {
            ChannelCards.closeQuietly(statement, th)
            throw th
        }
        ChannelCards.closeQuietly(statement, null)
        return result
    }

    suspend fun runTransaction(mode: TransactionMode, block: suspend (DelegatingSource) -> Any?): Any? {
        val connection: Connection = this.db.connection
        connection.inTransaction()
        when (mode) {
            TransactionMode.Deferred -> {
                val database: SQLiteDatabase = connection.database
                val beginTransactionMethod = Connection.beginTransactionMethod
                // A deferred transaction is started through reflection when both methods are available.
                if (beginTransactionMethod.value != null) {
                    val getThreadSessionMethod = Connection.getThreadSessionMethod
                    if (getThreadSessionMethod.value != null) {
                        val begin: Method = beginTransactionMethod.value!!
                        val getSession: Method = getThreadSessionMethod.value!!
                        // checkNotNull throws IllegalStateException if the reflective call returns
                        // no session, so once both methods resolve, a missing session fails here
                        // instead of falling back to beginTransaction.
                        val session = checkNotNull(getSession.invoke(database))
                        begin.invoke(session, 0, null, 0, null)
                    } else {
                        connection.beginTransaction()
                    }
                } else {
                    connection.beginTransaction()
                }
            }
            // Example: TransactionMode.Immediate reaches beginTransactionNonExclusive, while
            // Exclusive, and Deferred when reflection is unavailable, both use beginTransaction.
            TransactionMode.Immediate -> connection.beginTransactionNonExclusive()
            TransactionMode.Exclusive -> connection.beginTransaction()
        }
        val rawResult = try {
            val result = block.invoke(DelegatingSource(this, 1))
            connection.setTransactionSuccessful()
            result
        } catch (th: Throwable) {
            connection.endTransaction()
            connection.inTransaction()
            throw th
        }
        connection.endTransaction()
        connection.inTransaction()
        return rawResult
    }
}
