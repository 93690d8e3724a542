/*
 * Runs one of five SQLite operations on a connection passed to invoke, chosen by the branch given
 * at construction. The same two stored values fill every statement: userNo as the long parameter
 * and key as the text parameter. Branch 0 lists a user's download_media rows for a program code,
 * branch 1 returns the earliest-created row for a media code, and branch 2 reads one
 * live_preview_quota row. Branch 3 and the default update one column of a workspec row selected by
 * id. Every statement is closed in a finally block, and any failure is rethrown unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaDownloadQuery implements Function1 {
   /**
    * Selects the query in invoke: 0 program list, 1 first media row, 2 preview quota, 3 schedule
    * update, anything else the last-enqueue update.
    */
   public final int branch;
   /**
    * Text parameter: a program code in branch 0, a media code in branches 1 and 2, and a workspec
    * id in the updates.
    */
   public final String key;
    /**
     * Long parameter: the user number in the three queries, and the value written into the
     * workspec column by the two updates.
     */
    public final long userNo;

   /**
    * The data source argument is not kept, so the object behaves exactly like one built with the
    * three-argument constructor.
    */
   public MediaDownloadQuery(int branch, long userId, HttpDataSourceImpl dataSource, String downloadId) {
      this.branch = branch;
      this.userNo = userId;
      this.key = downloadId;
   }

    /**
     * Sets schedule_requested_at on the workspec row whose id equals key and returns the
     * changed-row count, boxed as an Integer by invoke.
     */
    private final Object updateScheduleRequestedAt(Object input) throws Exception {
        long userNo = this.userNo;
        String key = this.key;
        SQLiteConnection connection = (SQLiteConnection) input;
        // Placeholders are numbered from 1: the first takes the new column value and the second
        // the id.
        SQLiteStatement statement = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
        int result;
        try {
            // userNo becomes the schedule_requested_at value and key selects the row.
            statement.bindLong(1, userNo);
            statement.bindText(2, key);
            // A single step executes the UPDATE; an id that matches no row is not an error.
            statement.step();
            // Read right after step and before the statement closes, so no other statement from
            // this method runs on the connection in between.
            result = SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            statement.close();
        }

        return result;
    }

    /**
     * Expects a SQLiteConnection; any other input throws ClassCastException, which the catch
     * passes on unchanged. The result depends on the branch: a list, a Media2 or null, a quota
     * entity or null, an Integer, or Unit.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            // Copied into locals once, so every branch binds the same pair of values.
            long userNo = this.userNo;
            String key = this.key;
            // An unknown branch value falls to the default update rather than failing.
            switch (this.branch) {
                case 0: {
                    // The connection is never closed here; only each prepared statement is.
                    SQLiteConnection connection = (SQLiteConnection) input;
                    // Matches on program_code, so one call returns all of a user's downloaded
                    // media for that program.
                    SQLiteStatement statement = connection.prepare("SELECT *\nFROM download_media\nWHERE user_no = ?\n  AND program_code = ?\nORDER BY sequence ASC");

                    // Declared outside the try so the list can be returned after finally has
                    // closed the statement.
                    ArrayList result;
                    try {
                        // userNo fills user_no and key fills program_code, matching the two
                        // placeholders in order.
                        statement.bindLong(1, userNo);
                        statement.bindText(2, key);
                        // Each column position is looked up once before the loop, and a column
                        // missing from the result throws before any row is read, so the whole
                        // query fails rather than returning partly filled objects.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int userNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_no");
                        int mediaCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_code");
                        int downloadIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_id");
                        int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int mediaTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_type");
                        int contentNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_name");
                        int sequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                        int contentGradeCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_grade_code");
                        int programGradeCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_grade_code");
                        int programCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_code");
                        int programNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_name");
                        int channelCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_code");
                        int channelNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_name");
                        int categoryCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_code");
                        int categoryNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
                        int audioCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_code");
                        int qualityCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quality_code");
                        int broadcastDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "broadcast_date");
                        int totalSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_size");
                        int downloadResolutionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_resolution");
                        int contentUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_url");
                        int hasMultiAudiosIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_multi_audios");
                        int contentPosterImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_poster_image");
                        int programPosterImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_poster_image");
                        int localContentPosterImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_content_poster_image");
                        int localProgramPosterImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_program_poster_image");
                        int drmTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_type");
                        int drmLicenseUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_license_url");
                        int drmHeaderKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_header_key");
                        int drmHeaderValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_header_value");
                        int watermarkKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watermark_key");
                        int watermarkDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watermark_data");
                        int prodIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prod_id");
                        int authTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "auth_type");
                        int chargeTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "charge_type");
                        int expiresOnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expires_on");
                        int playingPositionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playing_position");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at");
                        int queuedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queued_at");
                        int queueOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queue_order");
                        int startedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "started_at");
                        int completedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "completed_at");
                        int failReasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fail_reason");
                        int isMigratedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_migrated");
                        int useExternalSubtitlesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "use_external_subtitles");
                        // Created only after every lookup succeeds.
                        result = new ArrayList();

                        // step returns true for each available row and false after the last, which
                        // ends the loop.
                        while (statement.step()) {
                            Media2 media = new Media2();
                            // Every row becomes a fresh Media2, with setters for text columns and
                            // direct assignment for numbers and flags.
                            media.mediaId = statement.getLong(idIndex);
                            media.userNo = statement.getLong(userNoIndex);
                            media.setMediaCode(statement.getText(mediaCodeIndex));
                            media.setDownloadId(statement.getText(downloadIdIndex));
                            // The stored integer goes through MediaState.fromCode instead of being
                            // kept raw.
                            media.state = MediaState.fromCode((int) statement.getLong(stateIndex));
                            media.setMediaType(statement.getText(mediaTypeIndex));
                            media.setContentName(statement.getText(contentNameIndex));
                            // Narrowing to int keeps only the low 32 bits, so a stored 4294967297
                            // would read back as 1; download_resolution is narrowed the same way.
                            media.sequence = (int) statement.getLong(sequenceIndex);
                            // Duration, total size and the timestamp columns stay long and keep
                            // their full range.
                            media.duration = statement.getLong(durationIndex);
                            media.setContentGradeCode(statement.getText(contentGradeCodeIndex));
                            media.setProgramGradeCode(statement.getText(programGradeCodeIndex));
                            media.setProgramCode(statement.getText(programCodeIndex));
                            media.setProgramName(statement.getText(programNameIndex));
                            media.setChannelCode(statement.getText(channelCodeIndex));
                            media.setChannelName(statement.getText(channelNameIndex));
                            media.setCategoryCode(statement.getText(categoryCodeIndex));
                            media.setCategoryName(statement.getText(categoryNameIndex));
                            media.setAudioCode(statement.getText(audioCodeIndex));
                            media.setQualityCode(statement.getText(qualityCodeIndex));
                            media.setBroadcastDate(statement.getText(broadcastDateIndex));
                            media.totalSize = statement.getLong(totalSizeIndex);
                            media.downloadResolution = (int) statement.getLong(downloadResolutionIndex);
                            media.setContentUrl(statement.getText(contentUrlIndex));
                            // Flags are stored as integers and any nonzero value reads as true;
                            // because the cast to int comes before the test, a stored 4294967296
                            // reads as false.
                            media.hasMultiAudios = (int) statement.getLong(hasMultiAudiosIndex) != 0;
                            media.setContentPosterImage(statement.getText(contentPosterImageIndex));
                            media.setProgramPosterImage(statement.getText(programPosterImageIndex));
                            media.setLocalContentPosterImage(statement.getText(localContentPosterImageIndex));
                            media.setLocalProgramPosterImage(statement.getText(localProgramPosterImageIndex));
                            media.setDrmType(statement.getText(drmTypeIndex));
                            media.setDrmLicenseUrl(statement.getText(drmLicenseUrlIndex));
                            media.setDrmHeaderKey(statement.getText(drmHeaderKeyIndex));
                            media.setDrmHeaderValue(statement.getText(drmHeaderValueIndex));
                            media.setWatermarkKey(statement.getText(watermarkKeyIndex));
                            media.setWatermarkData(statement.getText(watermarkDataIndex));
                            media.setProdId(statement.getText(prodIdIndex));
                            media.setAuthType(statement.getText(authTypeIndex));
                            media.setChargeType(statement.getText(chargeTypeIndex));
                            // expires_on through completed_at are copied as raw long values with
                            // no unit conversion.
                            media.expiresOn = statement.getLong(expiresOnIndex);
                            media.playingPosition = statement.getLong(playingPositionIndex);
                            media.createdAt = statement.getLong(createdAtIndex);
                            media.updatedAt = statement.getLong(updatedAtIndex);
                            media.queuedAt = statement.getLong(queuedAtIndex);
                            // The queue_order column feeds the queuedOrder field.
                            media.queuedOrder = statement.getLong(queueOrderIndex);
                            media.startedAt = statement.getLong(startedAtIndex);
                            media.completedAt = statement.getLong(completedAtIndex);
                            // fail_reason is the only column given an explicit NULL check, mapping
                            // NULL to a null field.
                            if (statement.isNull(failReasonIndex)) {
                                media.failReason = null;
                            } else {
                                media.failReason = statement.getText(failReasonIndex);
                            }

                            // is_migrated and use_external_subtitles follow the same
                            // nonzero-is-true rule as has_multi_audios.
                            media.isMigrated = (int) statement.getLong(isMigratedIndex) != 0;
                            media.useExternalSubtitles = (int) statement.getLong(useExternalSubtitlesIndex) != 0;
                            // Rows keep the query's order in the returned ArrayList.
                            result.add(media);
                        }
                    } finally {
                        // Closing in finally releases the statement whether mapping finishes or
                        // throws.
                        statement.close();
                    }

                    // Never null in this branch: no matching rows yield an empty list.
                    return result;
                }
                case 1: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    // Same columns and mapping as branch 0, but matched on media_code and limited
                    // to the earliest created_at, so several rows for one media code resolve to
                    // the oldest.
                    SQLiteStatement statement = connection.prepare("SELECT *\nFROM download_media\nWHERE user_no = ?\n  AND media_code = ?\nORDER BY created_at ASC\nLIMIT 1");

                    // Stays null unless a row is stepped; declared outside the try so it survives
                    // the finally.
                    Media2 media;
                    try {
                        // user_no gets userNo and media_code gets key.
                        statement.bindLong(1, userNo);
                        statement.bindText(2, key);
                        // Column lookups still run when no row matches, so a missing column throws
                        // even for an empty result.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int userNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_no");
                        int mediaCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_code");
                        int downloadIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_id");
                        int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int mediaTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_type");
                        int contentNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_name");
                        int sequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                        int contentGradeCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_grade_code");
                        int programGradeCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_grade_code");
                        int programCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_code");
                        int programNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_name");
                        int channelCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_code");
                        int channelNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_name");
                        int categoryCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_code");
                        int categoryNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
                        int audioCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_code");
                        int qualityCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quality_code");
                        int broadcastDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "broadcast_date");
                        int totalSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_size");
                        int downloadResolutionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_resolution");
                        int contentUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_url");
                        int hasMultiAudiosIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_multi_audios");
                        int contentPosterImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_poster_image");
                        int programPosterImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_poster_image");
                        int localContentPosterImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_content_poster_image");
                        int localProgramPosterImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_program_poster_image");
                        int drmTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_type");
                        int drmLicenseUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_license_url");
                        int drmHeaderKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_header_key");
                        int drmHeaderValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_header_value");
                        int watermarkKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watermark_key");
                        int watermarkDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watermark_data");
                        int prodIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prod_id");
                        int authTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "auth_type");
                        int chargeTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "charge_type");
                        int expiresOnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expires_on");
                        int playingPositionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playing_position");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at");
                        int queuedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queued_at");
                        int queueOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queue_order");
                        int startedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "started_at");
                        int completedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "completed_at");
                        int failReasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fail_reason");
                        int isMigratedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_migrated");
                        int useExternalSubtitlesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "use_external_subtitles");
                        // A single step reads at most one row.
                        if (statement.step()) {
                            media = new Media2();
                            media.mediaId = statement.getLong(idIndex);
                            media.userNo = statement.getLong(userNoIndex);
                            media.setMediaCode(statement.getText(mediaCodeIndex));
                            media.setDownloadId(statement.getText(downloadIdIndex));
                            media.state = MediaState.fromCode((int) statement.getLong(stateIndex));
                            media.setMediaType(statement.getText(mediaTypeIndex));
                            media.setContentName(statement.getText(contentNameIndex));
                            media.sequence = (int) statement.getLong(sequenceIndex);
                            media.duration = statement.getLong(durationIndex);
                            media.setContentGradeCode(statement.getText(contentGradeCodeIndex));
                            media.setProgramGradeCode(statement.getText(programGradeCodeIndex));
                            media.setProgramCode(statement.getText(programCodeIndex));
                            media.setProgramName(statement.getText(programNameIndex));
                            media.setChannelCode(statement.getText(channelCodeIndex));
                            media.setChannelName(statement.getText(channelNameIndex));
                            media.setCategoryCode(statement.getText(categoryCodeIndex));
                            media.setCategoryName(statement.getText(categoryNameIndex));
                            media.setAudioCode(statement.getText(audioCodeIndex));
                            media.setQualityCode(statement.getText(qualityCodeIndex));
                            media.setBroadcastDate(statement.getText(broadcastDateIndex));
                            media.totalSize = statement.getLong(totalSizeIndex);
                            media.downloadResolution = (int) statement.getLong(downloadResolutionIndex);
                            media.setContentUrl(statement.getText(contentUrlIndex));
                            // Nonzero integers map to true here, as in branch 0.
                            media.hasMultiAudios = (int) statement.getLong(hasMultiAudiosIndex) != 0;
                            media.setContentPosterImage(statement.getText(contentPosterImageIndex));
                            media.setProgramPosterImage(statement.getText(programPosterImageIndex));
                            media.setLocalContentPosterImage(statement.getText(localContentPosterImageIndex));
                            media.setLocalProgramPosterImage(statement.getText(localProgramPosterImageIndex));
                            media.setDrmType(statement.getText(drmTypeIndex));
                            media.setDrmLicenseUrl(statement.getText(drmLicenseUrlIndex));
                            media.setDrmHeaderKey(statement.getText(drmHeaderKeyIndex));
                            media.setDrmHeaderValue(statement.getText(drmHeaderValueIndex));
                            media.setWatermarkKey(statement.getText(watermarkKeyIndex));
                            media.setWatermarkData(statement.getText(watermarkDataIndex));
                            media.setProdId(statement.getText(prodIdIndex));
                            media.setAuthType(statement.getText(authTypeIndex));
                            media.setChargeType(statement.getText(chargeTypeIndex));
                            media.expiresOn = statement.getLong(expiresOnIndex);
                            media.playingPosition = statement.getLong(playingPositionIndex);
                            media.createdAt = statement.getLong(createdAtIndex);
                            media.updatedAt = statement.getLong(updatedAtIndex);
                            media.queuedAt = statement.getLong(queuedAtIndex);
                            media.queuedOrder = statement.getLong(queueOrderIndex);
                            media.startedAt = statement.getLong(startedAtIndex);
                            media.completedAt = statement.getLong(completedAtIndex);
                            // As in branch 0, fail_reason is the only column read with an explicit
                            // NULL check.
                            if (statement.isNull(failReasonIndex)) {
                                media.failReason = null;
                            } else {
                                media.failReason = statement.getText(failReasonIndex);
                            }

                            media.isMigrated = (int) statement.getLong(isMigratedIndex) != 0;
                            media.useExternalSubtitles = (int) statement.getLong(useExternalSubtitlesIndex) != 0;
                        } else {
                            // No matching row gives null rather than an empty object.
                            media = null;
                        }
                    } finally {
                        statement.close();
                    }

                    // Null when the user has no download with this media code.
                    return media;
                }
                case 2: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    // Looks up the preview quota for one user and media code; LIMIT 1 keeps only
                    // the first match if several exist.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM live_preview_quota WHERE user_no = ? AND media_code = ? LIMIT 1");

                    // Built only from a stepped row; otherwise null.
                    LivePreviewQuotaEntity entity;
                    try {
                        // user_no takes userNo and media_code takes key.
                        statement.bindLong(1, userNo);
                        statement.bindText(2, key);
                        // Seven columns are resolved, and their values reach the entity
                        // constructor in this same order.
                        int userNoColIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_no");
                        int mediaCodeColIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_code");
                        int totalQuotaColIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_quota_seconds");
                        int remainingSecondsColIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remaining_seconds");
                        int resetAtColIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reset_at");
                        int createdAtColIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                        int updatedAtColIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at");
                        // Only the first row is read; its columns go into locals before the entity
                        // is built.
                        if (statement.step()) {
                            long rowUserNo = statement.getLong(userNoColIndex);
                            String mediaCode = statement.getText(mediaCodeColIndex);
                            // Quota and remaining seconds are narrowed to int, keeping only the
                            // low 32 bits of the stored values.
                            int totalQuotaSeconds = (int) statement.getLong(totalQuotaColIndex);
                            int remainingSeconds = (int) statement.getLong(remainingSecondsColIndex);
                            long resetAt = statement.getLong(resetAtColIndex);
                            long createdAt = statement.getLong(createdAtColIndex);
                            long updatedAt = statement.getLong(updatedAtColIndex);
                            // Takes user_no and media_code from the row itself; the WHERE clause
                            // guarantees they equal the bound parameters.
                            entity = new LivePreviewQuotaEntity(rowUserNo, mediaCode, totalQuotaSeconds, remainingSeconds, resetAt, createdAt, updatedAt);
                        } else {
                            // Returns null when the user has no quota row for this media code.
                            entity = null;
                        }
                    } finally {
                        statement.close();
                    }

                    return entity;
                }
                // Delegates to the helper, whose result is the changed-row count.
                case 3:
                    return this.updateScheduleRequestedAt(input);
                default: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    // Same shape as the schedule update but writes last_enqueue_time, and it
                    // reports no changed-row count.
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");

                    try {
                        // userNo is written as the last_enqueue_time value and key selects the
                        // workspec id.
                        statement.bindLong(1, userNo);
                        statement.bindText(2, key);
                        // Runs the UPDATE once; a missing id changes nothing and raises no error.
                        statement.step();
                    } finally {
                        // The statement is closed even when step fails.
                        statement.close();
                    }

                    // Unit marks a completed update that has no value to return.
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the surrounding throw only lets the method end on
            // this path without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the branch and both parameters; the other constructor differs only in taking a data
     * source it does not keep.
     */
    public MediaDownloadQuery(int branch, long userId, String downloadId) {
        this.branch = branch;
        this.userNo = userId;
        this.key = downloadId;
    }

    // passes checked exceptions through without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is;
        // because T is inferred as RuntimeException at the call site, invoke needs no throws
        // clause even though updateScheduleRequestedAt declares throws Exception.
        throw (T) thrown;
    }
}
