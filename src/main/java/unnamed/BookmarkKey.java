/*
 * invoke prepares a one-row select on live_preview_quota and binds the user number and media code.
 * It maps the first matching row to a LivePreviewQuotaEntity, or returns null when no row matches.
 * The finally block closes the statement on every path, including when a column lookup throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * EntryRepository's query blocks, run on a Room connection. Kind 2: the one live_preview_quota row
 * of a user and media code, or null when there is none.
 */
public final class BookmarkKey implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final long userNo;
    public final String mediaCode;

    public BookmarkKey(int kind, long userNo, String mediaCode) {
        this.kind = kind;
        this.userNo = userNo;
        this.mediaCode = mediaCode;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare("SELECT * FROM live_preview_quota WHERE user_no = ? AND media_code = ? LIMIT 1");
        try {
            // Parameter indexes start at 1 and follow the placeholders' order.
            stmt.bindLong(1, this.userNo);
            stmt.bindText(2, this.mediaCode);
            // step returns false when the query yields no row.
            if (!stmt.step()) {
                return null;
            }
            // Columns are looked up by name, so the order of the SELECT * columns does not matter,
            // and a missing column throws.
            int userNo = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_no");
            int mediaCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "media_code");
            int total = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "total_quota_seconds");
            int remaining = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "remaining_seconds");
            int resetAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "reset_at");
            int createdAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "created_at");
            int updatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updated_at");
            // Both quota counts are read as longs and narrowed to int.
            return new LivePreviewQuotaEntity(stmt.getLong(userNo), stmt.getText(mediaCode), (int) stmt.getLong(total),
                    (int) stmt.getLong(remaining), stmt.getLong(resetAt), stmt.getLong(createdAt), stmt.getLong(updatedAt));
        } finally {
            stmt.close();
        }
    }
}
