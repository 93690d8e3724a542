/*
 * Finds one download_media row for a given user number, program code and sequence, limited to
 * states 0, 1 and 2, and maps it into a Media2. As a Function1 it takes the SQLiteConnection as
 * its argument, while the three key values are fixed when the object is built. invoke prepares the
 * query, binds the keys, looks up each column index by name, reads at most one row into a new
 * Media2, and closes the statement on every path. It returns null when nothing matches and lets
 * any error propagate unwrapped.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DownloadMediaQuery implements Function1 {
    /**
     * Bound to the first placeholder as a long, matching the user_no column.
     */
    public final long userNo;
    /**
     * Bound as text to the second placeholder, matching program_code.
     */
    public final String programCode;
    /**
     * Bound to the third placeholder as a long; widening from int means every int value fits.
     */
    public final int sequence;

    /**
     * Parameter order differs from field order, so callers pass sequence first and program code
     * last.
     */
    public DownloadMediaQuery(int sequence, long userNo, HttpDataSourceImpl httpDataSourceImpl, String programCode) {
        this.userNo = userNo;
        this.programCode = programCode;
        this.sequence = sequence;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole body, including prepare and close, runs inside this try, so any Throwable
        // reaches rethrow unchanged.
        try {
            Media2 mediaEntity;
            // The argument must be a SQLiteConnection; anything else fails with
            // ClassCastException, which is rethrown like any other error.
            SQLiteConnection connection = (SQLiteConnection) obj;
            String programCode = this.programCode;
            int sequence = this.sequence;
            // Only states 0, 1 and 2 qualify, and LIMIT 1 caps the result at one row; with no
            // ORDER BY, SQLite decides which row comes back when several qualify.
            SQLiteStatement statement = connection.prepare("SELECT *\nFROM download_media\nWHERE user_no = ?\n  AND program_code = ?\n  AND sequence = ?\n  AND (state = 0\n       OR state = 1\n       OR state = 2)\nLIMIT 1");
            try {
                // Indexes are 1-based and follow the order of the ? markers: user_no,
                // program_code, then sequence.
                statement.bindLong(1, this.userNo);
                statement.bindText(2, programCode);
                statement.bindLong(3, sequence);
                // Columns are found by name because the query uses SELECT *, so the table's column
                // order does not matter; a missing column throws here, before any row is read.
                int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int columnUserNo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_no");
                int columnMediaCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_code");
                int columnDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_id");
                int columnState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                int columnMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_type");
                int columnContentName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_name");
                int columnSequence = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
                int columnDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                int columnContentGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_grade_code");
                int columnProgramGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_grade_code");
                int columnProgramCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_code");
                int columnProgramName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_name");
                int columnChannelCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_code");
                int columnChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_name");
                int columnCategoryCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_code");
                int columnCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
                int columnAudioCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_code");
                int columnQualityCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quality_code");
                int columnBroadcastDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "broadcast_date");
                int columnTotalSize = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_size");
                int columnDownloadResolution = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_resolution");
                int columnContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_url");
                int columnHasMultiAudios = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_multi_audios");
                int columnContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_poster_image");
                int columnProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_poster_image");
                int columnLocalContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_content_poster_image");
                int columnLocalProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_program_poster_image");
                int columnDrmType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_type");
                int columnDrmLicenseUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_license_url");
                int columnDrmHeaderKey = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_header_key");
                int columnDrmHeaderValue = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_header_value");
                int columnWatermarkKey = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watermark_key");
                int columnWatermarkData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watermark_data");
                int columnProdId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prod_id");
                int columnAuthType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "auth_type");
                int columnChargeType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "charge_type");
                int columnExpiresOn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expires_on");
                int columnPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playing_position");
                int columnCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                int columnUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at");
                int columnQueuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queued_at");
                int columnQueueOrder = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queue_order");
                int columnStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "started_at");
                int columnCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "completed_at");
                int columnFailReason = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fail_reason");
                int columnIsMigrated = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_migrated");
                int columnUseExternalSubtitles = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "use_external_subtitles");
                // step is called once: true means a first row exists and is mapped, and any
                // further rows are never read.
                if (statement.step()) {
                    mediaEntity = new Media2();
                    // Numeric columns are assigned straight to fields, while text columns go
                    // through setters.
                    mediaEntity.mediaId = statement.getLong(columnId);
                    mediaEntity.userNo = statement.getLong(columnUserNo);
                    mediaEntity.setMediaCode(statement.getText(columnMediaCode));
                    mediaEntity.setDownloadId(statement.getText(columnDownloadId));
                    // The stored integer code is narrowed from long to int and turned into a
                    // MediaState by fromCode.
                    mediaEntity.state = MediaState.fromCode((int) statement.getLong(columnState));
                    mediaEntity.setMediaType(statement.getText(columnMediaType));
                    mediaEntity.setContentName(statement.getText(columnContentName));
                    // Integer columns come back as longs and are narrowed with a cast; a value
                    // beyond int range wraps, e.g. 2147483648 becomes -2147483648.
                    mediaEntity.sequence = (int) statement.getLong(columnSequence);
                    mediaEntity.duration = statement.getLong(columnDuration);
                    mediaEntity.setContentGradeCode(statement.getText(columnContentGradeCode));
                    mediaEntity.setProgramGradeCode(statement.getText(columnProgramGradeCode));
                    mediaEntity.setProgramCode(statement.getText(columnProgramCode));
                    mediaEntity.setProgramName(statement.getText(columnProgramName));
                    mediaEntity.setChannelCode(statement.getText(columnChannelCode));
                    mediaEntity.setChannelName(statement.getText(columnChannelName));
                    mediaEntity.setCategoryCode(statement.getText(columnCategoryCode));
                    mediaEntity.setCategoryName(statement.getText(columnCategoryName));
                    mediaEntity.setAudioCode(statement.getText(columnAudioCode));
                    mediaEntity.setQualityCode(statement.getText(columnQualityCode));
                    mediaEntity.setBroadcastDate(statement.getText(columnBroadcastDate));
                    mediaEntity.totalSize = statement.getLong(columnTotalSize);
                    mediaEntity.downloadResolution = (int) statement.getLong(columnDownloadResolution);
                    mediaEntity.setContentUrl(statement.getText(columnContentUrl));
                    // Flags are stored as integers: 0 gives false and any other value gives true,
                    // so 2 also reads as true.
                    mediaEntity.hasMultiAudios = ((int) statement.getLong(columnHasMultiAudios)) != 0;
                    mediaEntity.setContentPosterImage(statement.getText(columnContentPosterImage));
                    mediaEntity.setProgramPosterImage(statement.getText(columnProgramPosterImage));
                    mediaEntity.setLocalContentPosterImage(statement.getText(columnLocalContentPosterImage));
                    mediaEntity.setLocalProgramPosterImage(statement.getText(columnLocalProgramPosterImage));
                    mediaEntity.setDrmType(statement.getText(columnDrmType));
                    mediaEntity.setDrmLicenseUrl(statement.getText(columnDrmLicenseUrl));
                    mediaEntity.setDrmHeaderKey(statement.getText(columnDrmHeaderKey));
                    mediaEntity.setDrmHeaderValue(statement.getText(columnDrmHeaderValue));
                    mediaEntity.setWatermarkKey(statement.getText(columnWatermarkKey));
                    mediaEntity.setWatermarkData(statement.getText(columnWatermarkData));
                    mediaEntity.setProdId(statement.getText(columnProdId));
                    mediaEntity.setAuthType(statement.getText(columnAuthType));
                    mediaEntity.setChargeType(statement.getText(columnChargeType));
                    // Timestamps, playing position and queue order are copied as raw longs with no
                    // conversion.
                    mediaEntity.expiresOn = statement.getLong(columnExpiresOn);
                    mediaEntity.playingPosition = statement.getLong(columnPlayingPosition);
                    mediaEntity.createdAt = statement.getLong(columnCreatedAt);
                    mediaEntity.updatedAt = statement.getLong(columnUpdatedAt);
                    mediaEntity.queuedAt = statement.getLong(columnQueuedAt);
                    // The queue_order column fills the queuedOrder field.
                    mediaEntity.queuedOrder = statement.getLong(columnQueueOrder);
                    mediaEntity.startedAt = statement.getLong(columnStartedAt);
                    mediaEntity.completedAt = statement.getLong(columnCompletedAt);
                    // fail_reason is the only column checked for NULL before it is read, so a NULL
                    // stays a Java null instead of passing through getText.
                    if (statement.isNull(columnFailReason)) {
                        mediaEntity.failReason = null;
                    } else {
                        mediaEntity.failReason = statement.getText(columnFailReason);
                    }
                    mediaEntity.isMigrated = ((int) statement.getLong(columnIsMigrated)) != 0;
                    mediaEntity.useExternalSubtitles = ((int) statement.getLong(columnUseExternalSubtitles)) != 0;
                } else {
                    // A query with no matching row yields null instead of an exception.
                    mediaEntity = null;
                }
            } finally {
                // Closing in finally releases the statement whether mapping succeeded, returned
                // null or threw.
                statement.close();
            }
            return mediaEntity;
        } catch (Throwable th) {
            // Throwables leave unwrapped, so callers see the original exception type.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from close() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown as is; the declared
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
