/*
 * Base for one database schema step from startVersion to endVersion. Subclasses override one of
 * the two migrate methods, and each default throws NotImplementedError with a message naming the
 * override it needs.
 */
package unnamed;

public abstract class Migration {
    public final int endVersion;
    public final int startVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrate(SupportSQLiteDatabase database) {
        database.getClass();
        throw new NotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrate(Connection connection) {
        connection.getClass();
        // A StatementPreparer is unwrapped, and its connection field is handed to whichever
        // migrate overload matches that field's type.
        if (connection instanceof StatementPreparer) {
            migrate(((StatementPreparer) connection).connection);
            return;
        }
        throw new NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
    }
}
