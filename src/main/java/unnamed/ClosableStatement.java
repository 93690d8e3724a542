/*
 * Base for SQL statements: it keeps the connection and the SQL text, and checkNotClosed rejects
 * use once closed is true.
 */
package unnamed;

public abstract class ClosableStatement implements SqlStatement {

    public final SqlConnection connection;
    /**
     * This class never sets the flag; whoever closes the statement must set it.
     */
    public boolean closed;
    public final String sql;

    public ClosableStatement(SqlConnection connection, String str) {
        this.connection = connection;
        this.sql = str;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            ComposeScreen.throwSqlException(21, "statement is closed");
            // Guarantees an exception even if the helper returns.
            throw null;
        }
    }
}
