package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The insert adapter of live_preview_quota (EntryRepository's): a row is written whole, and a row
 * with the same user and media code is replaced.
 */
public final class EntryMapper extends EntityInsertAdapter<LivePreviewQuotaEntity> {
    public final int kind;

    public EntryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `live_preview_quota` (`user_no`,`media_code`,`total_quota_seconds`,`remaining_seconds`,`reset_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, LivePreviewQuotaEntity entity) {
        statement.bindLong(1, entity.getUserNo());
        statement.bindText(2, entity.getMediaCode());
        statement.bindLong(3, entity.getTotalQuotaSeconds());
        statement.bindLong(4, entity.getRemainingSeconds());
        statement.bindLong(5, entity.getResetAt());
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getUpdatedAt());
    }
}
