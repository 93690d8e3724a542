/*
 * Implements FieldWriter by binding values to the parameters of a wrapped SQLite statement, with
 * index i passed straight through as a 1-based bind position.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteStatementBinder implements FieldWriter {
    public final SQLiteProgram statement;

    public SqliteStatementBinder(SQLiteProgram sQLiteProgram) {
        // Throws NullPointerException here when given a null statement, rather than on first use.
        sQLiteProgram.getClass();
        this.statement = sQLiteProgram;
    }

    @Override // unnamed.FieldWriter
    public final void close() {
        this.statement.close();
    }

    @Override // unnamed.FieldWriter
    public final void writeInt64(int i, long j) {
        this.statement.bindLong(i, j);
    }

    @Override // unnamed.FieldWriter
    public final void writeBytes(int i, byte[] bArr) {
        bArr.getClass();
        // A null array throws NullPointerException before binding.
        this.statement.bindBlob(i, bArr);
    }

    @Override // unnamed.FieldWriter
    public final void writeBool(int i) {
        // Binds SQL NULL at index i regardless of the method name; no value is taken.
        this.statement.bindNull(i);
    }

    @Override // unnamed.FieldWriter
    public final void writeString(int i, String str) {
        // A null string throws NullPointerException here instead of being bound as NULL.
        str.getClass();
        this.statement.bindString(i, str);
    }

    @Override // unnamed.FieldWriter
    public final void writeDouble(int i, double d) {
        this.statement.bindDouble(i, d);
    }
}
