/*
 * Wraps a prepared database statement for statements that produce no rows. Each bind call checks
 * that the wrapper is open and forwards to the prepared statement. step executes the statement
 * through its delegate and reports no row. Every column getter fails with "no row" after the open
 * check, and the column count is 0.
 */
package unnamed;

import java.io.IOException;

public final class SqliteStatement extends ClosableStatement {

    public final DatabaseStatement statement;

    public SqliteStatement(DatabaseConnection connection, String sql) {
        super(connection, sql);
        connection.getClass();
        sql.getClass();
        this.statement = connection.prepare(sql);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        value.getClass();
        // The value is null-checked before the open check, so a null blob throws even on a closed
        // statement.
        checkNotClosed();
        this.statement.bindBlob(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        checkNotClosed();
        this.statement.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        checkNotClosed();
        this.statement.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        value.getClass();
        checkNotClosed();
        this.statement.bindString(index, value);
    }

    @Override
    public final void close() throws IOException {
        // closed is set only after the prepared statement closes; if that close throws, the
        // wrapper stays marked open.
        this.statement.close();
        this.closed = true;
    }

    @Override
    public final byte[] getBlob(int index) {
        checkNotClosed();
        // If fail ever returns, throw null raises a NullPointerException, so this method never
        // returns normally.
        ComposeScreen.fail(21, "no row");
        throw null;
    }

    @Override
    public final int getColumnCount() {
        checkNotClosed();
        // Always 0, in line with the getters that report no row.
        return 0;
    }

    @Override
    public final String getColumnName(int index) {
        checkNotClosed();
        ComposeScreen.fail(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int index) {
        checkNotClosed();
        ComposeScreen.fail(21, "no row");
        throw null;
    }

    @Override
    public final String getText(int index) {
        checkNotClosed();
        ComposeScreen.fail(21, "no row");
        throw null;
    }

    @Override
    public final boolean isNull(int index) {
        checkNotClosed();
        ComposeScreen.fail(21, "no row");
        throw null;
    }

    @Override
    public final boolean step() {
        checkNotClosed();
        // Each call executes the statement again and always returns false, since no row is ever
        // read.
        this.statement.delegate.execute();
        return false;
    }

    @Override
    public final void reset() {
    }
}
