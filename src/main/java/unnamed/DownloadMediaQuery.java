package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Room-style query that loads one active download row for a user, program and sequence.
 */
public final class DownloadMediaQuery implements Function1 {
    public final long userNo;
    public final String programCode;
    public final int sequence;

    /**
     * The HttpDataSourceImpl argument is not kept.
     */
    public DownloadMediaQuery(int sequence, long userNo, HttpDataSourceImpl httpDataSourceImpl, String programCode) {
        this.userNo = userNo;
        this.programCode = programCode;
        this.sequence = sequence;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            MediaEntity mediaEntity;
            mcc connection = (mcc) obj;
            String programCode = this.programCode;
            int sequence = this.sequence;
            // Only states 0, 1 and 2 match. LIMIT 1 means at most one row is read, even if several
            // rows match.
            rcc statement = connection.w0("SELECT *\nFROM download_media\nWHERE user_no = ?\n  AND program_code = ?\n  AND sequence = ?\n  AND (state = 0\n       OR state = 1\n       OR state = 2)\nLIMIT 1");
            try {
                // Bind indexes are 1-based and must follow the order of the ? placeholders: user,
                // program code, sequence.
                statement.d(1, this.userNo);
                statement.z(2, programCode);
                statement.d(3, sequence);
                // Columns are looked up by name, so the table's column order does not matter. Each
                // name must match the schema exactly.
                int columnId = fy6.H(statement, "id");
                int columnUserNo = fy6.H(statement, "user_no");
                int columnMediaCode = fy6.H(statement, "media_code");
                int columnDownloadId = fy6.H(statement, "download_id");
                int columnState = fy6.H(statement, "state");
                int columnMediaType = fy6.H(statement, "media_type");
                int columnContentName = fy6.H(statement, "content_name");
                int columnSequence = fy6.H(statement, "sequence");
                int columnDuration = fy6.H(statement, "duration");
                int columnContentGradeCode = fy6.H(statement, "content_grade_code");
                int columnProgramGradeCode = fy6.H(statement, "program_grade_code");
                int columnProgramCode = fy6.H(statement, "program_code");
                int columnProgramName = fy6.H(statement, "program_name");
                int columnChannelCode = fy6.H(statement, "channel_code");
                int columnChannelName = fy6.H(statement, "channel_name");
                int columnCategoryCode = fy6.H(statement, "category_code");
                int columnCategoryName = fy6.H(statement, "category_name");
                int columnAudioCode = fy6.H(statement, "audio_code");
                int columnQualityCode = fy6.H(statement, "quality_code");
                int columnBroadcastDate = fy6.H(statement, "broadcast_date");
                int columnTotalSize = fy6.H(statement, "total_size");
                int columnDownloadResolution = fy6.H(statement, "download_resolution");
                int columnContentUrl = fy6.H(statement, "content_url");
                int columnHasMultiAudios = fy6.H(statement, "has_multi_audios");
                int columnContentPosterImage = fy6.H(statement, "content_poster_image");
                int columnProgramPosterImage = fy6.H(statement, "program_poster_image");
                int columnLocalContentPosterImage = fy6.H(statement, "local_content_poster_image");
                int columnLocalProgramPosterImage = fy6.H(statement, "local_program_poster_image");
                int columnDrmType = fy6.H(statement, "drm_type");
                int columnDrmLicenseUrl = fy6.H(statement, "drm_license_url");
                int columnDrmHeaderKey = fy6.H(statement, "drm_header_key");
                int columnDrmHeaderValue = fy6.H(statement, "drm_header_value");
                int columnWatermarkKey = fy6.H(statement, "watermark_key");
                int columnWatermarkData = fy6.H(statement, "watermark_data");
                int columnProdId = fy6.H(statement, "prod_id");
                int columnAuthType = fy6.H(statement, "auth_type");
                int columnChargeType = fy6.H(statement, "charge_type");
                int columnExpiresOn = fy6.H(statement, "expires_on");
                int columnPlayingPosition = fy6.H(statement, "playing_position");
                int columnCreatedAt = fy6.H(statement, "created_at");
                int columnUpdatedAt = fy6.H(statement, "updated_at");
                int columnQueuedAt = fy6.H(statement, "queued_at");
                int columnQueueOrder = fy6.H(statement, "queue_order");
                int columnStartedAt = fy6.H(statement, "started_at");
                int columnCompletedAt = fy6.H(statement, "completed_at");
                int columnFailReason = fy6.H(statement, "fail_reason");
                int columnIsMigrated = fy6.H(statement, "is_migrated");
                int columnUseExternalSubtitles = fy6.H(statement, "use_external_subtitles");
                // If the statement yields a row, an entity is built from it. Otherwise the method
                // returns null.
                if (statement.q0()) {
                    // Starts from default values; every field is then overwritten from the row
                    // below.
                    mediaEntity = new MediaEntity(0L, null, null, null, null, 0, 0L, null, null, null, null, null, null, null, null,
                            null, null, null, 0L, null, false, null, null, null, null, null, null, null, null, null,
                            null, null, 0L, 0L, 0L, 0L, 0L, 0L, false, null, null, -1, 262143);
                    mediaEntity.id = statement.getLong(columnId);
                    mediaEntity.userNo = statement.getLong(columnUserNo);
                    mediaEntity.setMediaCode(statement.R(columnMediaCode));
                    mediaEntity.setDownloadId(statement.R(columnDownloadId));
                    // The stored integer is converted back to the state type through zj4.A.
                    mediaEntity.state = zj4.A((int) statement.getLong(columnState));
                    mediaEntity.setMediaType(statement.R(columnMediaType));
                    mediaEntity.setContentName(statement.R(columnContentName));
                    // Integer columns are read as long and narrowed to int. Values outside the int
                    // range wrap.
                    mediaEntity.sequence = (int) statement.getLong(columnSequence);
                    mediaEntity.duration = statement.getLong(columnDuration);
                    mediaEntity.setContentGradeCode(statement.R(columnContentGradeCode));
                    mediaEntity.setProgramGradeCode(statement.R(columnProgramGradeCode));
                    mediaEntity.setProgramCode(statement.R(columnProgramCode));
                    mediaEntity.setProgramName(statement.R(columnProgramName));
                    mediaEntity.setChannelCode(statement.R(columnChannelCode));
                    mediaEntity.setChannelName(statement.R(columnChannelName));
                    mediaEntity.setCategoryCode(statement.R(columnCategoryCode));
                    mediaEntity.setCategoryName(statement.R(columnCategoryName));
                    mediaEntity.setAudioCode(statement.R(columnAudioCode));
                    mediaEntity.setQualityCode(statement.R(columnQualityCode));
                    mediaEntity.setBroadcastDate(statement.R(columnBroadcastDate));
                    mediaEntity.totalSize = statement.getLong(columnTotalSize);
                    mediaEntity.downloadResolution = (int) statement.getLong(columnDownloadResolution);
                    mediaEntity.setContentUrl(statement.R(columnContentUrl));
                    // Booleans are stored as integers; any nonzero value means true.
                    mediaEntity.hasMultiAudios = ((int) statement.getLong(columnHasMultiAudios)) != 0;
                    mediaEntity.setContentPosterImage(statement.R(columnContentPosterImage));
                    mediaEntity.setProgramPosterImage(statement.R(columnProgramPosterImage));
                    mediaEntity.setLocalContentPosterImage(statement.R(columnLocalContentPosterImage));
                    mediaEntity.setLocalProgramPosterImage(statement.R(columnLocalProgramPosterImage));
                    mediaEntity.setDrmType(statement.R(columnDrmType));
                    mediaEntity.setDrmLicenseUrl(statement.R(columnDrmLicenseUrl));
                    mediaEntity.setDrmHeaderKey(statement.R(columnDrmHeaderKey));
                    mediaEntity.setDrmHeaderValue(statement.R(columnDrmHeaderValue));
                    mediaEntity.setWatermarkKey(statement.R(columnWatermarkKey));
                    mediaEntity.setWatermarkData(statement.R(columnWatermarkData));
                    mediaEntity.setProdId(statement.R(columnProdId));
                    mediaEntity.setAuthType(statement.R(columnAuthType));
                    mediaEntity.setChargeType(statement.R(columnChargeType));
                    mediaEntity.expiresOn = statement.getLong(columnExpiresOn);
                    mediaEntity.playingPosition = statement.getLong(columnPlayingPosition);
                    mediaEntity.createdAt = statement.getLong(columnCreatedAt);
                    mediaEntity.updatedAt = statement.getLong(columnUpdatedAt);
                    mediaEntity.queuedAt = statement.getLong(columnQueuedAt);
                    mediaEntity.queueOrder = statement.getLong(columnQueueOrder);
                    mediaEntity.startedAt = statement.getLong(columnStartedAt);
                    mediaEntity.completedAt = statement.getLong(columnCompletedAt);
                    // failReason is the only column that is checked for null here; it stays null
                    // when the column is NULL.
                    if (statement.isNull(columnFailReason)) {
                        mediaEntity.failReason = null;
                    } else {
                        mediaEntity.failReason = statement.R(columnFailReason);
                    }
                    mediaEntity.isMigrated = ((int) statement.getLong(columnIsMigrated)) != 0;
                    mediaEntity.useExternalSubtitles = ((int) statement.getLong(columnUseExternalSubtitles)) != 0;
                } else {
                    mediaEntity = null;
                }
            } finally {
                statement.close();
            }
            return mediaEntity;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from close() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
