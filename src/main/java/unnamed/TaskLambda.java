/*
 * Bundles many small one-argument jobs behind a single Kotlin Function1: each instance holds a
 * mode, which picks one of thirty branches in invoke (modes 0 to 28 plus a default for every other
 * value), and one long, arg, which the chosen branch uses as its only input. Five branches draw
 * into a Compose DrawScope (solid lines, dashed lines and a dashed strip), four wrap a Compose
 * Modifier with a border or background, and fifteen run one SQL statement on a SQLiteConnection
 * and map the rows to objects such as Media2, Rating, SubtitleTrack or WorkSpec. The longest row
 * mappings sit in private helpers that invoke calls directly, and each helper reads arg itself.
 * Every SQL branch prepares, binds, steps and closes its own statement, so no state is kept
 * between calls beyond the two final fields. Any throwable that escapes a branch, checked or not,
 * leaves invoke unchanged by way of sneakyThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementing Function1 lets one object serve as the lambda for drawing, modifier and database
 * callers alike. Its single invoke method takes and returns Object, so each branch casts its input
 * to the type it needs and boxes its result: Unit.INSTANCE for side-effect-only branches, Integer
 * or Long for scalars, a list or a single object or null for queries. A caller must pair a mode
 * with an input of the matching type, because a mismatch shows up only at run time as
 * ClassCastException.
 */
public final class TaskLambda implements Function1 {
    /**
     * Branch selector read by the switch in invoke. Values 0 to 28 each have their own case, and
     * any other value, negative ones included, runs the default branch. It is final, so an
     * instance always runs the same branch on every call.
     */
    public final int mode;
    /**
     * The one long input shared by every branch. Depending on mode it is bound as a user number, a
     * media id, a rating id or a timestamp into the SQL, handed to the draw and modifier helpers
     * alongside widths and shapes, returned boxed by mode 20, or passed on to the
     * com.braze.requests.framework calls. Nothing writes it after construction.
     */
    public final long arg;

    /**
     * Parameters arrive as (arg, mode), the reverse of the field order, so a caller writing new
     * TaskLambda(42L, 12) gets the rating lookup for media id 42, not mode 42.
     */
    public TaskLambda(long j, int i) {
        this.mode = i;
        this.arg = j;
    }

    // Overload that takes an extra marker argument; the marker is not used.
    public TaskLambda(long j, kotlin.jvm.internal.DefaultConstructorMarker marker, int i) {
        // Stores the same two values in the same order as the first constructor, so both produce
        // an identical instance for identical arg and mode.
        this.mode = i;
        this.arg = j;
    }

    /**
     * Dispatches on mode and returns that branch's result. Query branches return null when their
     * single-row SELECT matches nothing and an empty list when a multi-row SELECT matches nothing;
     * drawing and SQL-write branches return Unit.INSTANCE. Because the whole switch sits inside
     * one try, an exception from any branch, including the deliberate IllegalStateException of
     * modes 0 to 2 and ClassCastException from a wrong input type, is passed to sneakyThrow and
     * thrown as-is.
     */
    @Override
    public final Object invoke(Object obj) {
        // The try covers every branch, so the private helpers can declare throws Exception while
        // invoke, which the Function1 interface declares without checked exceptions, still
        // compiles.
        try {
            switch (this.mode) {
                // Modes 0, 1 and 2 do no work: each throws IllegalStateException with a fixed
                // message, which the catch below rethrows unchanged to the caller.
                case 0: {
                    throw new IllegalStateException("TaskLambda case 0 (Compose foundation selection handle drawWithCache: half-width handle image) is a library lambda: see TaskLambdaLibraryCopy.java");
                }
                case 1: {
                    throw new IllegalStateException("TaskLambda case 1 (Compose runtime frame awaiter: resume with the frame time) is a library lambda: see TaskLambdaLibraryCopy.java");
                }
                case 2: {
                    throw new IllegalStateException("TaskLambda case 2 (Compose foundation cursor selection-handle semantics) is a library lambda: see TaskLambdaLibraryCopy.java");
                }
                case 3: {
                    // Modes 3 and 4 each draw one solid horizontal line the full width of the draw
                    // area; they differ only in the y position. The cast fails with
                    // ClassCastException if the caller passed anything other than a DrawScope.
                    androidx.compose.ui.graphics.drawscope.DrawScope paramsHolder = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    // Calling getClass() dereferences the input, so a null argument fails here
                    // with NullPointerException before any drawing starts; the same idiom guards
                    // every branch that uses its input.
                    paramsHolder.getClass();
                    // The stroke width comes from one unit through dpToPx, and half of it is
                    // subtracted below so that the stroke's outer edge, not its centre, sits on
                    // the target line.
                    float dpToPx = DimensionExtKt.dpToPx(1);
                    // The low 32 bits of the packed size hold the height as float bits. Worked
                    // example: a 360 by 48 pixel area with dpToPx(1) giving 3.0 yields y = 48 -
                    // 1.5 = 46.5, so the 3-pixel stroke spans 45 to 48 and its bottom edge meets
                    // the bottom of the area exactly.
                    float y = Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(paramsHolder) & 4294967295L)) - dpToPx / 2.0f;
                    // Packs an offset with x = 0 in the high 32 bits and y in the low 32 bits. The
                    // mask with 4294967295L is needed because widening an int to long
                    // sign-extends: a negative y has its top bit set, and without the mask the
                    // upper half would fill with ones and overwrite the x bits in the OR.
                    long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                    // The end point reuses the width from the high half of the packed size as x,
                    // with the same y, so the segment runs from the left edge to the right edge.
                    // Converting the int bits to a float and back returns the same bit pattern.
                    long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(paramsHolder) >> 32))) << 32
                            | Float.floatToRawIntBits(y) & 4294967295L;
                    // Hands the segment to the drawing helper with arg, the stroke width, no path
                    // effect and the fixed value 496. Modes 5 and 6 pass 464 in that last place
                    // together with a path effect, so the last two arguments change together.
                    DrawScopeCalls.drawSegment(paramsHolder, this.arg, start, end, dpToPx, null, 496);
                    // Drawing branches return Unit.INSTANCE, the value a Kotlin caller expects
                    // from a function returning Unit.
                    return Unit.INSTANCE;
                }
                case 4: {
                    androidx.compose.ui.graphics.drawscope.DrawScope paramsHolder = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    paramsHolder.getClass();
                    float dpToPx = DimensionExtKt.dpToPx(1);
                    // Same as mode 3 except that dpToPx(20) is added to the height, which places
                    // the line below the bottom edge of the area. With height 48, dpToPx(20)
                    // giving 60 and a stroke of 3, y = 48 + 60 - 1.5 = 106.5.
                    float y = Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(paramsHolder) & 4294967295L)) + DimensionExtKt.dpToPx(20) - dpToPx / 2.0f;
                    long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                    long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(paramsHolder) >> 32))) << 32
                            | Float.floatToRawIntBits(y) & 4294967295L;
                    // Same call and fixed arguments as mode 3; only the y packed into start and
                    // end differs.
                    DrawScopeCalls.drawSegment(paramsHolder, this.arg, start, end, dpToPx, null, 496);
                    return Unit.INSTANCE;
                }
                case 5: {
                    androidx.compose.ui.graphics.drawscope.DrawScope paramsHolder = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    paramsHolder.getClass();
                    // Modes 5 and 6 draw a dashed line along the top edge, y = 0, from x = 0 to
                    // the full width. Here the x bits are computed separately and shifted into the
                    // high half, giving the origin, since both halves hold the bits of 0.0f.
                    long zeroBits = Float.floatToRawIntBits(0.0f);
                    // Both halves are the bits of 0.0f, so start is the origin. The stroke is
                    // centred on y = 0, so half of it lies above the area: a stroke width of 3
                    // spans -1.5 to 1.5.
                    long start = Float.floatToRawIntBits(0.0f) & 4294967295L | zeroBits << 32;
                    long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(paramsHolder) >> 32))) << 32
                            | Float.floatToRawIntBits(0.0f) & 4294967295L;
                    // A DashPathEffect with intervals {10, 10} and phase 0 alternates 10 units
                    // drawn with 10 units skipped, starting with a drawn dash at the start point.
                    // Android reads these intervals in pixels, so the dash length does not follow
                    // screen density while the stroke width below does.
                    DashPathEffect effect = new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f);
                    // Converts the android.graphics path effect into the Compose PathEffect type
                    // that the drawing helper accepts.
                    androidx.compose.ui.graphics.PathEffect pathEffect = androidx.compose.ui.graphics.AndroidPathEffect_androidKt.toComposePathEffect(effect);
                    // The stroke width here goes through toPx on the DrawScope with 1.0f, where
                    // modes 3 and 4 use dpToPx(1) instead.
                    float strokeWidth = ComposeJavaBridge.toPx(paramsHolder, 1.0f);
                    // A new DashPathEffect and PathEffect are built on every call, so each draw
                    // pass allocates them again.
                    DrawScopeCalls.drawSegment(paramsHolder, this.arg, start, end, strokeWidth, pathEffect, 464);
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Mode 6 repeats mode 5 line for line: a dashed top-edge line with the same
                    // intervals, stroke width and fixed arguments.
                    androidx.compose.ui.graphics.drawscope.DrawScope paramsHolder = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    paramsHolder.getClass();
                    long zeroBits = Float.floatToRawIntBits(0.0f);
                    long start = Float.floatToRawIntBits(0.0f) & 4294967295L | zeroBits << 32;
                    long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(paramsHolder) >> 32))) << 32
                            | Float.floatToRawIntBits(0.0f) & 4294967295L;
                    DashPathEffect effect = new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f);
                    androidx.compose.ui.graphics.PathEffect pathEffect = androidx.compose.ui.graphics.AndroidPathEffect_androidKt.toComposePathEffect(effect);
                    float strokeWidth = ComposeJavaBridge.toPx(paramsHolder, 1.0f);
                    DrawScopeCalls.drawSegment(paramsHolder, this.arg, start, end, strokeWidth, pathEffect, 464);
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Modes 7 and 8 query the same rows of download_media: the user's rows whose
                    // state code is 0 or 1. Mode 7 returns the first such row as a Media2 and mode
                    // 8 counts them.
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    _connection.getClass();
                    // Picks the row with the lowest queue_order among the user's rows with state
                    // code 0 or 1; LIMIT 1 means at most one row comes back. Mode 13 can rewrite
                    // queue_order to equal queued_at, after which this ordering follows enqueue
                    // time.
                    SQLiteStatement _stmt = _connection.prepare("SELECT *\nFROM download_media\nWHERE user_no = ?\n  AND (state = 0\n       OR state = 1)\nORDER BY queue_order ASC\nLIMIT 1");
                    try {
                        // SQLite parameter indexes start at 1, so index 1 is the single question
                        // mark, bound to arg as the user number.
                        _stmt.bindLong(1, this.arg);
                        // Each column index is looked up by name before stepping, so the mapping
                        // does not depend on the column order that SELECT * produces; a column
                        // missing from the table makes getColumnIndexOrThrow throw before any row
                        // is read.
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        int _columnIndexOfUserNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_no");
                        int _columnIndexOfMediaCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_code");
                        int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
                        int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
                        int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_type");
                        int _columnIndexOfContentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_name");
                        int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
                        int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
                        int _columnIndexOfContentGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_grade_code");
                        int _columnIndexOfProgramGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_grade_code");
                        int _columnIndexOfProgramCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_code");
                        int _columnIndexOfProgramName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_name");
                        int _columnIndexOfChannelCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_code");
                        int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
                        int _columnIndexOfCategoryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_code");
                        int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
                        int _columnIndexOfAudioCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_code");
                        int _columnIndexOfQualityCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality_code");
                        int _columnIndexOfBroadcastDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "broadcast_date");
                        int _columnIndexOfTotalSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_size");
                        int _columnIndexOfDownloadResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_resolution");
                        int _columnIndexOfContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_url");
                        int _columnIndexOfHasMultiAudios = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_multi_audios");
                        int _columnIndexOfContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_poster_image");
                        int _columnIndexOfProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_poster_image");
                        int _columnIndexOfLocalContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_content_poster_image");
                        int _columnIndexOfLocalProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_program_poster_image");
                        int _columnIndexOfDrmType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_type");
                        int _columnIndexOfDrmLicenseUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_license_url");
                        int _columnIndexOfDrmHeaderKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_key");
                        int _columnIndexOfDrmHeaderValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_value");
                        int _columnIndexOfWatermarkKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_key");
                        int _columnIndexOfWatermarkData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_data");
                        int _columnIndexOfProdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_id");
                        int _columnIndexOfAuthType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "auth_type");
                        int _columnIndexOfChargeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "charge_type");
                        int _columnIndexOfExpiresOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires_on");
                        int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playing_position");
                        int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
                        int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
                        int _columnIndexOfQueuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queued_at");
                        int _columnIndexOfQueuedOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queue_order");
                        int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
                        int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_at");
                        int _columnIndexOfFailReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fail_reason");
                        int _columnIndexOfIsMigrated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_migrated");
                        int _columnIndexOfUseExternalSubtitles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "use_external_subtitles");
                        // Declared final and assigned exactly once in one of the two branches
                        // below, so the compiler checks that every path sets it.
                        final Media2 _result;
                        // A single step() reads at most the one row that LIMIT 1 allows; false
                        // means no matching row.
                        if (_stmt.step()) {
                            final Media2 _tmp = new Media2();
                            _tmp.mediaId = _stmt.getLong(_columnIndexOfId);
                            _tmp.userNo = _stmt.getLong(_columnIndexOfUserNo);
                            _tmp.setMediaCode(_stmt.getText(_columnIndexOfMediaCode));
                            _tmp.setDownloadId(_stmt.getText(_columnIndexOfDownloadId));
                            // The state column is stored as an integer code, narrowed to int and
                            // turned into a MediaState through fromCode.
                            _tmp.state = MediaState.fromCode((int) _stmt.getLong(_columnIndexOfState));
                            _tmp.setMediaType(_stmt.getText(_columnIndexOfMediaType));
                            _tmp.setContentName(_stmt.getText(_columnIndexOfContentName));
                            // The (int) cast keeps only the low 32 bits of the stored long, so
                            // 4294967297 would read back as 1; sequence and downloadResolution are
                            // narrowed this way, while duration, totalSize and the time columns
                            // stay long.
                            _tmp.sequence = (int) _stmt.getLong(_columnIndexOfSequence);
                            _tmp.duration = _stmt.getLong(_columnIndexOfDuration);
                            _tmp.setContentGradeCode(_stmt.getText(_columnIndexOfContentGradeCode));
                            _tmp.setProgramGradeCode(_stmt.getText(_columnIndexOfProgramGradeCode));
                            _tmp.setProgramCode(_stmt.getText(_columnIndexOfProgramCode));
                            _tmp.setProgramName(_stmt.getText(_columnIndexOfProgramName));
                            _tmp.setChannelCode(_stmt.getText(_columnIndexOfChannelCode));
                            _tmp.setChannelName(_stmt.getText(_columnIndexOfChannelName));
                            _tmp.setCategoryCode(_stmt.getText(_columnIndexOfCategoryCode));
                            _tmp.setCategoryName(_stmt.getText(_columnIndexOfCategoryName));
                            _tmp.setAudioCode(_stmt.getText(_columnIndexOfAudioCode));
                            _tmp.setQualityCode(_stmt.getText(_columnIndexOfQualityCode));
                            _tmp.setBroadcastDate(_stmt.getText(_columnIndexOfBroadcastDate));
                            _tmp.totalSize = _stmt.getLong(_columnIndexOfTotalSize);
                            _tmp.downloadResolution = (int) _stmt.getLong(_columnIndexOfDownloadResolution);
                            _tmp.setContentUrl(_stmt.getText(_columnIndexOfContentUrl));
                            // Boolean columns are stored as integers and read as true for any
                            // nonzero low 32 bits after the int cast, so 1 and 2 both read as true
                            // and 0 as false.
                            _tmp.hasMultiAudios = (int) _stmt.getLong(_columnIndexOfHasMultiAudios) != 0;
                            _tmp.setContentPosterImage(_stmt.getText(_columnIndexOfContentPosterImage));
                            _tmp.setProgramPosterImage(_stmt.getText(_columnIndexOfProgramPosterImage));
                            _tmp.setLocalContentPosterImage(_stmt.getText(_columnIndexOfLocalContentPosterImage));
                            _tmp.setLocalProgramPosterImage(_stmt.getText(_columnIndexOfLocalProgramPosterImage));
                            _tmp.setDrmType(_stmt.getText(_columnIndexOfDrmType));
                            _tmp.setDrmLicenseUrl(_stmt.getText(_columnIndexOfDrmLicenseUrl));
                            _tmp.setDrmHeaderKey(_stmt.getText(_columnIndexOfDrmHeaderKey));
                            _tmp.setDrmHeaderValue(_stmt.getText(_columnIndexOfDrmHeaderValue));
                            _tmp.setWatermarkKey(_stmt.getText(_columnIndexOfWatermarkKey));
                            _tmp.setWatermarkData(_stmt.getText(_columnIndexOfWatermarkData));
                            _tmp.setProdId(_stmt.getText(_columnIndexOfProdId));
                            _tmp.setAuthType(_stmt.getText(_columnIndexOfAuthType));
                            _tmp.setChargeType(_stmt.getText(_columnIndexOfChargeType));
                            _tmp.expiresOn = _stmt.getLong(_columnIndexOfExpiresOn);
                            _tmp.playingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
                            _tmp.createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            _tmp.updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            _tmp.queuedAt = _stmt.getLong(_columnIndexOfQueuedAt);
                            _tmp.queuedOrder = _stmt.getLong(_columnIndexOfQueuedOrder);
                            _tmp.startedAt = _stmt.getLong(_columnIndexOfStartedAt);
                            _tmp.completedAt = _stmt.getLong(_columnIndexOfCompletedAt);
                            // fail_reason gets an explicit NULL check so the field is null when
                            // the column is NULL; the other text columns go straight to getText
                            // and their setters without such a check.
                            if (_stmt.isNull(_columnIndexOfFailReason)) {
                                _tmp.failReason = null;
                            } else {
                                _tmp.failReason = _stmt.getText(_columnIndexOfFailReason);
                            }
                            _tmp.isMigrated = (int) _stmt.getLong(_columnIndexOfIsMigrated) != 0;
                            _tmp.useExternalSubtitles = (int) _stmt.getLong(_columnIndexOfUseExternalSubtitles) != 0;
                            _result = _tmp;
                        } else {
                            // No matching row yields null, which invoke returns as is, so callers
                            // of mode 7 must handle null.
                            _result = null;
                        }
                        return _result;
                    } finally {
                        // The finally block closes the statement whether the method returns a row,
                        // returns null or throws, so no prepared statement is left open on the
                        // connection.
                        _stmt.close();
                    }
                }
                case 8: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Counts the same rows mode 7 looks at: the user's rows whose state code is 0
                    // or 1. The string has no space between COUNT(*) and FROM; SQLite still parses
                    // it because the closing parenthesis ends the token.
                    SQLiteStatement stmt = connection.prepare("SELECT COUNT(*)FROM download_media\nWHERE user_no = ?\n  AND (state = 0\n       OR state = 1)");
                    try {
                        stmt.bindLong(1, this.arg);
                        // COUNT(*) always produces one row, so step() is normally true; the 0
                        // branch covers a statement that yields no row. The count is narrowed to
                        // int and comes back from invoke boxed as an Integer.
                        return stmt.step() ? (int) stmt.getLong(0) : 0;
                    } finally {
                        stmt.close();
                    }
                }
                case 9:
                    // Mode 9 selects only state code 0 rows, unlike mode 7 which also accepts code
                    // 1; both order by queue_order ascending.
                    return queryNextQueuedMedia(obj);
                case 10: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Lists every download_rating_content row for the rating id in arg, in
                    // ascending sequence order; no LIMIT, so all matches are returned.
                    SQLiteStatement stmt = connection.prepare("SELECT *\nFROM download_rating_content\nWHERE rating_id = ?\nORDER BY sequence ASC");
                    try {
                        stmt.bindLong(1, this.arg);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                        int sequenceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sequence");
                        int codeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "code");
                        int levelColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "level");
                        int ratingIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rating_id");
                        // Starts empty, so a rating id with no rows returns an empty list rather
                        // than null.
                        ArrayList arrayList = new ArrayList();
                        while (stmt.step()) {
                            long id = stmt.getLong(idColumn);
                            int sequence = (int) stmt.getLong(sequenceColumn);
                            String code = stmt.getText(codeColumn);
                            String level = stmt.getText(levelColumn);
                            long ratingId = stmt.getLong(ratingIdColumn);
                            // The constructor takes id, code, level, ratingId and then sequence
                            // last, which differs from the order the columns are read; sequence is
                            // narrowed to int.
                            arrayList.add(new RatingContent2(id, code, level, ratingId, sequence));
                        }
                        return arrayList;
                    } finally {
                        stmt.close();
                    }
                }
                case 11: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Lists the download_rating_text rows for the rating id in arg, in ascending
                    // sequence order, returning an empty list when none match.
                    SQLiteStatement stmt = connection.prepare("SELECT *\nFROM download_rating_text\nWHERE rating_id = ?\nORDER BY sequence ASC");
                    try {
                        stmt.bindLong(1, this.arg);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                        int sequenceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sequence");
                        int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "content");
                        int isPrimaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_primary");
                        int ratingIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rating_id");
                        ArrayList arrayList2 = new ArrayList();
                        while (stmt.step()) {
                            // RatingText2 takes id, sequence, content, isPrimary and ratingId in
                            // that order; is_primary becomes true for any nonzero low 32 bits.
                            arrayList2.add(new RatingText2(stmt.getLong(idColumn), (int) stmt.getLong(sequenceColumn), stmt.getText(contentColumn), ((int) stmt.getLong(isPrimaryColumn)) != 0, stmt.getLong(ratingIdColumn)));
                        }
                        return arrayList2;
                    } finally {
                        stmt.close();
                    }
                }
                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Fetches at most one download_rating row for the media id in arg.
                    SQLiteStatement stmt = connection.prepare("SELECT *\nFROM download_rating\nWHERE media_id = ?\nLIMIT 1");
                    try {
                        stmt.bindLong(1, this.arg);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                        int codeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "code");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
                        int startPositionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "start_position");
                        int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "duration");
                        int mediaIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "media_id");
                        // Stays null when no row matches, and null is what invoke returns in that
                        // case.
                        Rating result = null;
                        if (stmt.step()) {
                            Rating rating = new Rating();
                            rating.setId(stmt.getLong(idColumn));
                            String string = stmt.getText(codeColumn);
                            // getClass() dereferences the text, so a null code, and below a null
                            // name, fails with NullPointerException before the setter runs, unlike
                            // the Media2 mappings which pass text straight to their setters.
                            string.getClass();
                            rating.setCode(string);
                            String string2 = stmt.getText(nameColumn);
                            string2.getClass();
                            rating.setName(string2);
                            rating.setStartPosition(stmt.getLong(startPositionColumn));
                            rating.setDuration(stmt.getLong(durationColumn));
                            rating.setMediaId(stmt.getLong(mediaIdColumn));
                            result = rating;
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 13: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Rewrites queue_order to equal queued_at on every row of the user in arg,
                    // whatever the state, so later reads ordered by queue_order (modes 7 and 9)
                    // follow enqueue time.
                    SQLiteStatement stmt = connection.prepare("UPDATE download_media\nSET queue_order = queued_at\nWHERE user_no = ?");
                    try {
                        stmt.bindLong(1, this.arg);
                        // For UPDATE and DELETE a single step() runs the whole statement; no rows
                        // are read back and the branch returns Unit.INSTANCE.
                        stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        stmt.close();
                    }
                }
                case 14:
                    // Mode 14 looks up one download_media row by its id, taking arg as the media
                    // id rather than a user number.
                    return queryMediaById(obj);
                case 15:
                    // Mode 15 returns all of the user's download_media rows, newest created_at
                    // first.
                    return listMediaByUser(obj);
                case 16: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Deletes every download_rating row for the media id in arg; deleting nothing
                    // is not an error.
                    SQLiteStatement stmt = connection.prepare("DELETE\nFROM download_rating\nWHERE media_id = ?");
                    try {
                        stmt.bindLong(1, this.arg);
                        stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        stmt.close();
                    }
                }
                case 17: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Deletes every download_subtitle row for the media id in arg.
                    SQLiteStatement stmt = connection.prepare("DELETE\nFROM download_subtitle\nWHERE media_id = ?");
                    try {
                        stmt.bindLong(1, this.arg);
                        stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        stmt.close();
                    }
                }
                case 18: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Lists the subtitle tracks for the media id in arg by ascending track_no.
                    // SQLite sorts NULL before any value in ascending order, so tracks with no
                    // track_no come first.
                    SQLiteStatement stmt = connection.prepare("SELECT *\nFROM download_subtitle\nWHERE media_id = ?\nORDER BY track_no ASC");
                    try {
                        stmt.bindLong(1, this.arg);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                        int codeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "code");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
                        int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "url");
                        int isSelectedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_selected");
                        int trackNoColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "track_no");
                        int mediaIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "media_id");
                        ArrayList arrayList3 = new ArrayList();
                        while (stmt.step()) {
                            // track_no is the only nullable column here: NULL becomes a null
                            // Integer, otherwise the value is narrowed to int and boxed.
                            // is_selected is true for any nonzero low 32 bits.
                            arrayList3.add(new SubtitleTrack(stmt.getLong(idColumn), stmt.getText(codeColumn), stmt.getText(nameColumn), stmt.getText(urlColumn), ((int) stmt.getLong(isSelectedColumn)) != 0, stmt.isNull(trackNoColumn) ? null : Integer.valueOf((int) stmt.getLong(trackNoColumn)), stmt.getLong(mediaIdColumn)));
                        }
                        return arrayList3;
                    } finally {
                        stmt.close();
                    }
                }
                case 19:
                    // Mode 19 returns the user's most recently started row with state code 1, or
                    // null.
                    return queryActiveMedia(obj);
                case 20:
                    // Ignores its input entirely, so even null is accepted, and returns arg boxed
                    // as a Long.
                    return Long.valueOf(this.arg);
                case 21: {
                    androidx.compose.ui.Modifier volumeManager = (androidx.compose.ui.Modifier) obj;
                    volumeManager.getClass();
                    // Returns a new Modifier with a border added: width 1.0f, arg, and a rounded
                    // shape of 18.0f. The input Modifier is cast and null-checked first.
                    return ModifierCalls.border(volumeManager, 1.0f, this.arg, ModifierCalls.roundedCorners(18.0f));
                }
                case 22: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Deletes every live_preview_quota row whose reset_at is at or before arg; the
                    // comparison is inclusive, so a row with reset_at exactly equal to arg is
                    // removed.
                    SQLiteStatement stmt = connection.prepare("DELETE FROM live_preview_quota WHERE reset_at <= ?");
                    try {
                        stmt.bindLong(1, this.arg);
                        stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        stmt.close();
                    }
                }
                case 23: {
                    androidx.compose.ui.Modifier volumeManager = (androidx.compose.ui.Modifier) obj;
                    volumeManager.getClass();
                    // Returns the input Modifier with a background built from arg and a rectangle
                    // shape.
                    return ModifierCalls.background(volumeManager, this.arg, ModifierCalls.rectangle());
                }
                case 24: {
                    androidx.compose.ui.graphics.drawscope.DrawScope paramsHolder = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    paramsHolder.getClass();
                    // Mode 24 fills the area with a vertical run of full-width blocks: each block
                    // is dash tall and the next starts dash + gap below the previous one's top.
                    // Both lengths go through toPx on the DrawScope.
                    float dash = ComposeJavaBridge.toPx(paramsHolder, 4.0f);
                    float gap = ComposeJavaBridge.toPx(paramsHolder, 3.5f);
                    // Width comes from the high half of the packed size and is read once; the
                    // height is read again from the packed size on every loop check and clamp.
                    float width = Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(paramsHolder) >> 32));
                    // Draws a vertically dashed strip: blocks of "dash" height separated by "gap".
                    for (float y = 0.0f; y < Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(paramsHolder) & 4294967295L)); y = dash + gap + y) {
                        // Trace with dash 8 and gap 7 (toPx scaling by 2) and height 35: blocks
                        // start at y = 0, 15 and 30; the last is clamped to 35 - 30 = 5 pixels,
                        // and y = 45 ends the loop. A height of 0 or less draws nothing. The loop
                        // moves forward only while dash + gap is positive.
                        long zeroBits = Float.floatToRawIntBits(0.0f);
                        // Packs the block's top-left corner with x = 0 in the high half and y in
                        // the low half; the mask stops y's sign bit from spreading into the x
                        // bits.
                        long topLeft = Float.floatToRawIntBits(y) & 4294967295L | zeroBits << 32;
                        // Clamps the last block so it stops at the bottom edge instead of running
                        // past it when less than a full dash of height remains.
                        float height = Math.min(dash, Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(paramsHolder) & 4294967295L)) - y);
                        long size = (long) Float.floatToRawIntBits(width) << 32
                                | Float.floatToRawIntBits(height) & 4294967295L;
                        // Draws the block with arg, the packed top-left and size, and the fixed
                        // trailing arguments 0.0f, null, 0 and 120, which are the same for every
                        // block.
                        DrawScopeCalls.drawBlock(paramsHolder, this.arg, topLeft, size, 0.0f, null, 0, 120);
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    androidx.compose.ui.Modifier volumeManager = (androidx.compose.ui.Modifier) obj;
                    volumeManager.getClass();
                    // Same border as mode 21 but with a rounded shape of 4.0f.
                    return ModifierCalls.border(volumeManager, 1.0f, this.arg, ModifierCalls.roundedCorners(4.0f));
                }
                case 26: {
                    androidx.compose.ui.Modifier volumeManager = (androidx.compose.ui.Modifier) obj;
                    volumeManager.getClass();
                    // Identical to mode 25: a width of 1.0f, arg and a 4.0f rounded shape.
                    return ModifierCalls.border(volumeManager, 1.0f, this.arg, ModifierCalls.roundedCorners(4.0f));
                }
                case 27:
                    // Mode 27 lists workspec rows enqueued at or after the time in arg.
                    return listRecentWorkSpecs(obj);
                case 28:
                    // Casts the input to com.braze.requests.framework.h and returns what the
                    // static b.b gives back for arg and that input.
                    return com.braze.requests.framework.b.b(this.arg, (com.braze.requests.framework.h) obj);
                default:
                    // Any mode not matched above, negative values included, ends here: the input
                    // is cast to com.braze.requests.framework.b and passed with arg to the static
                    // g.b.
                    return com.braze.requests.framework.g.b(this.arg, (com.braze.requests.framework.b) obj);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws and never returns; the throw keyword only tells the
            // compiler this path ends, so invoke needs no return after the catch.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns every download_media row of the user in arg as a list of Media2, newest created_at
     * first, and an empty list when the user has none. The row mapping is the same as in the
     * single-row lookups, except that it runs once per row.
     */
    private final Object listMediaByUser(Object _connection) throws Exception {
        long userNo = arg;
        SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        _connection2.getClass();
        // No LIMIT and no state filter, so rows in every state are listed.
        SQLiteStatement _stmt = _connection2.prepare("SELECT *\nFROM download_media\nWHERE user_no = ?\nORDER BY created_at DESC");
        try {
            _stmt.bindLong(1, userNo);
            // Column indexes are resolved once before the loop, and every row reuses them.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfUserNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_no");
            final int _columnIndexOfMediaCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_code");
            final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_type");
            final int _columnIndexOfContentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_name");
            final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
            final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
            final int _columnIndexOfContentGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_grade_code");
            final int _columnIndexOfProgramGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_grade_code");
            final int _columnIndexOfProgramCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_code");
            final int _columnIndexOfProgramName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_name");
            final int _columnIndexOfChannelCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_code");
            final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
            final int _columnIndexOfCategoryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_code");
            final int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
            final int _columnIndexOfAudioCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_code");
            final int _columnIndexOfQualityCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality_code");
            final int _columnIndexOfBroadcastDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "broadcast_date");
            final int _columnIndexOfTotalSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_size");
            final int _columnIndexOfDownloadResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_resolution");
            final int _columnIndexOfContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_url");
            final int _columnIndexOfHasMultiAudios = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_multi_audios");
            final int _columnIndexOfContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_poster_image");
            final int _columnIndexOfProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_poster_image");
            final int _columnIndexOfLocalContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_content_poster_image");
            final int _columnIndexOfLocalProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_program_poster_image");
            final int _columnIndexOfDrmType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_type");
            final int _columnIndexOfDrmLicenseUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_license_url");
            final int _columnIndexOfDrmHeaderKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_key");
            final int _columnIndexOfDrmHeaderValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_value");
            final int _columnIndexOfWatermarkKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_key");
            final int _columnIndexOfWatermarkData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_data");
            final int _columnIndexOfProdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_id");
            final int _columnIndexOfAuthType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "auth_type");
            final int _columnIndexOfChargeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "charge_type");
            final int _columnIndexOfExpiresOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires_on");
            final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playing_position");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfQueuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queued_at");
            final int _columnIndexOfQueuedOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queue_order");
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
            final int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_at");
            final int _columnIndexOfFailReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fail_reason");
            final int _columnIndexOfIsMigrated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_migrated");
            final int _columnIndexOfUseExternalSubtitles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "use_external_subtitles");
            // Created before stepping so that a user with no rows gets an empty list, not null.
            final ArrayList _result = new ArrayList();
            // Each step() moves to the next row and returns false after the last, which ends the
            // loop.
            while (_stmt.step()) {
                // A fresh Media2 per row, so the list entries share no fields.
                final Media2 _item = new Media2();
                _item.mediaId = _stmt.getLong(_columnIndexOfId);
                _item.userNo = _stmt.getLong(_columnIndexOfUserNo);
                _item.setMediaCode(_stmt.getText(_columnIndexOfMediaCode));
                _item.setDownloadId(_stmt.getText(_columnIndexOfDownloadId));
                _item.state = MediaState.fromCode((int) _stmt.getLong(_columnIndexOfState));
                _item.setMediaType(_stmt.getText(_columnIndexOfMediaType));
                _item.setContentName(_stmt.getText(_columnIndexOfContentName));
                _item.sequence = (int) _stmt.getLong(_columnIndexOfSequence);
                _item.duration = _stmt.getLong(_columnIndexOfDuration);
                _item.setContentGradeCode(_stmt.getText(_columnIndexOfContentGradeCode));
                _item.setProgramGradeCode(_stmt.getText(_columnIndexOfProgramGradeCode));
                _item.setProgramCode(_stmt.getText(_columnIndexOfProgramCode));
                _item.setProgramName(_stmt.getText(_columnIndexOfProgramName));
                _item.setChannelCode(_stmt.getText(_columnIndexOfChannelCode));
                _item.setChannelName(_stmt.getText(_columnIndexOfChannelName));
                _item.setCategoryCode(_stmt.getText(_columnIndexOfCategoryCode));
                _item.setCategoryName(_stmt.getText(_columnIndexOfCategoryName));
                _item.setAudioCode(_stmt.getText(_columnIndexOfAudioCode));
                _item.setQualityCode(_stmt.getText(_columnIndexOfQualityCode));
                _item.setBroadcastDate(_stmt.getText(_columnIndexOfBroadcastDate));
                _item.totalSize = _stmt.getLong(_columnIndexOfTotalSize);
                _item.downloadResolution = (int) _stmt.getLong(_columnIndexOfDownloadResolution);
                _item.setContentUrl(_stmt.getText(_columnIndexOfContentUrl));
                _item.hasMultiAudios = (int) _stmt.getLong(_columnIndexOfHasMultiAudios) != 0;
                _item.setContentPosterImage(_stmt.getText(_columnIndexOfContentPosterImage));
                _item.setProgramPosterImage(_stmt.getText(_columnIndexOfProgramPosterImage));
                _item.setLocalContentPosterImage(_stmt.getText(_columnIndexOfLocalContentPosterImage));
                _item.setLocalProgramPosterImage(_stmt.getText(_columnIndexOfLocalProgramPosterImage));
                _item.setDrmType(_stmt.getText(_columnIndexOfDrmType));
                _item.setDrmLicenseUrl(_stmt.getText(_columnIndexOfDrmLicenseUrl));
                _item.setDrmHeaderKey(_stmt.getText(_columnIndexOfDrmHeaderKey));
                _item.setDrmHeaderValue(_stmt.getText(_columnIndexOfDrmHeaderValue));
                _item.setWatermarkKey(_stmt.getText(_columnIndexOfWatermarkKey));
                _item.setWatermarkData(_stmt.getText(_columnIndexOfWatermarkData));
                _item.setProdId(_stmt.getText(_columnIndexOfProdId));
                _item.setAuthType(_stmt.getText(_columnIndexOfAuthType));
                _item.setChargeType(_stmt.getText(_columnIndexOfChargeType));
                _item.expiresOn = _stmt.getLong(_columnIndexOfExpiresOn);
                _item.playingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
                _item.createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _item.updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item.queuedAt = _stmt.getLong(_columnIndexOfQueuedAt);
                _item.queuedOrder = _stmt.getLong(_columnIndexOfQueuedOrder);
                _item.startedAt = _stmt.getLong(_columnIndexOfStartedAt);
                _item.completedAt = _stmt.getLong(_columnIndexOfCompletedAt);
                // Same NULL handling for fail_reason as in the single-row lookups: NULL gives a
                // null field.
                if (_stmt.isNull(_columnIndexOfFailReason)) {
                    _item.failReason = null;
                } else {
                    _item.failReason = _stmt.getText(_columnIndexOfFailReason);
                }
                _item.isMigrated = (int) _stmt.getLong(_columnIndexOfIsMigrated) != 0;
                _item.useExternalSubtitles = (int) _stmt.getLong(_columnIndexOfUseExternalSubtitles) != 0;
                _result.add(_item);
            }
            // The list keeps the ORDER BY created_at DESC order.
            return _result;
        } finally {
            // Closing in finally also covers exceptions thrown mid-loop, such as a failing setter.
            _stmt.close();
        }
    }

    /**
     * Reads recent WorkManager workspec rows and rebuilds a WorkSpec for each, newest enqueue
     * first. Column reads feed converters from WorkTypeConverters for the enum and blob columns,
     * and the constraint columns are gathered into one Constraints object before the WorkSpec is
     * built. An empty match returns an empty list.
     */
    private final Object listRecentWorkSpecs(Object _connection) throws Exception {
        long createdSince = arg;
        SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        _connection2.getClass();
        // Keeps rows whose last_enqueue_time is at or after arg (inclusive) and whose stored state
        // code is 2, 3 or 5, the same integer codes that intToState converts below.
        SQLiteStatement _stmt = _connection2.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
        try {
            _stmt.bindLong(1, createdSince);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            final int _columnIndexOfWorkerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "worker_class_name");
            final int _columnIndexOfInputMergerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input_merger_class_name");
            final int _columnIndexOfInput = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input");
            final int _columnIndexOfOutput = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "output");
            final int _columnIndexOfInitialDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initial_delay");
            final int _columnIndexOfIntervalDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interval_duration");
            final int _columnIndexOfFlexDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flex_duration");
            final int _columnIndexOfRunAttemptCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_attempt_count");
            final int _columnIndexOfBackoffPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_policy");
            final int _columnIndexOfBackoffDelayDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_delay_duration");
            final int _columnIndexOfLastEnqueueTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_enqueue_time");
            final int _columnIndexOfMinimumRetentionDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimum_retention_duration");
            final int _columnIndexOfScheduleRequestedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedule_requested_at");
            final int _columnIndexOfRunInForeground = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_in_foreground");
            final int _columnIndexOfOutOfQuotaPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "out_of_quota_policy");
            final int _columnIndexOfPeriodCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period_count");
            final int _columnIndexOfGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generation");
            final int _columnIndexOfNextScheduleTimeOverride = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override");
            final int _columnIndexOfNextScheduleTimeOverrideGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation");
            final int _columnIndexOfStopReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stop_reason");
            final int _columnIndexOfTraceTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trace_tag");
            final int _columnIndexOfBackoffOnSystemInterruptions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions");
            final int _columnIndexOfRequiredNetworkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_type");
            final int _columnIndexOfRequiredNetworkRequest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_request");
            final int _columnIndexOfRequiresCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_charging");
            final int _columnIndexOfRequiresDeviceIdle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_device_idle");
            final int _columnIndexOfRequiresBatteryNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_battery_not_low");
            final int _columnIndexOfRequiresStorageNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_storage_not_low");
            final int _columnIndexOfTriggerContentUpdateDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_content_update_delay");
            final int _columnIndexOfTriggerMaxContentDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_max_content_delay");
            final int _columnIndexOfContentUriTriggers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_uri_triggers");
            final ArrayList _result = new ArrayList();
            // Column indexes above are resolved once, and each row is mapped with them in turn.
            while (_stmt.step()) {
                final String _tmpId = _stmt.getText(_columnIndexOfId);
                // The state column holds an integer code that intToState turns into a
                // WorkInfo.State.
                final androidx.work.WorkInfo.State _tmpState = androidx.work.impl.model.WorkTypeConverters.intToState((int) _stmt.getLong(_columnIndexOfState));
                final String _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName);
                final String _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName);
                final byte[] _inputBlob = _stmt.getBlob(_columnIndexOfInput);
                final androidx.work.Data _empty = androidx.work.Data.EMPTY;
                // The input and output columns hold serialized Data blobs, which fromByteArray
                // parses back into Data objects.
                final androidx.work.Data _tmpInput = androidx.work.Data.fromByteArray(_inputBlob);
                final androidx.work.Data _tmpOutput = androidx.work.Data.fromByteArray(_stmt.getBlob(_columnIndexOfOutput));
                final long _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay);
                final long _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration);
                final long _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration);
                // run_attempt_count, period_count, generation, the override generation and
                // stop_reason are narrowed to int, keeping only the low 32 bits of each stored
                // long.
                final int _tmpRunAttemptCount = (int) _stmt.getLong(_columnIndexOfRunAttemptCount);
                final androidx.work.BackoffPolicy _tmpBackoffPolicy = androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy((int) _stmt.getLong(_columnIndexOfBackoffPolicy));
                final long _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration);
                final long _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime);
                final long _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration);
                final long _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt);
                final boolean _tmpRunInForeground = (int) _stmt.getLong(_columnIndexOfRunInForeground) != 0;
                // Backoff policy and out-of-quota policy are stored as integer codes and converted
                // through WorkTypeConverters.
                final androidx.work.OutOfQuotaPolicy _tmpOutOfQuotaPolicy = androidx.work.impl.model.WorkTypeConverters.intToOutOfQuotaPolicy((int) _stmt.getLong(_columnIndexOfOutOfQuotaPolicy));
                final int _tmpPeriodCount = (int) _stmt.getLong(_columnIndexOfPeriodCount);
                final int _tmpGeneration = (int) _stmt.getLong(_columnIndexOfGeneration);
                final long _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride);
                final int _tmpNextScheduleTimeOverrideGeneration = (int) _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration);
                final int _tmpStopReason = (int) _stmt.getLong(_columnIndexOfStopReason);
                // trace_tag may be NULL, which gives a null String; otherwise its text is read.
                final boolean _traceTagIsNull = _stmt.isNull(_columnIndexOfTraceTag);
                Boolean _tmpBackoffOnSystemInterruptions = null;
                final String _tmpTraceTag = _traceTagIsNull ? null : _stmt.getText(_columnIndexOfTraceTag);
                final Integer _tmp;
                // backoff_on_system_interruptions is tri-state: NULL leaves the Boolean null, and
                // any other value becomes true when its low 32 bits are nonzero and false when
                // they are zero.
                if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                    _tmp = null;
                } else {
                    _tmp = (int) _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions);
                }
                if (_tmp != null) {
                    _tmpBackoffOnSystemInterruptions = _tmp.intValue() != 0;
                }
                // The stored network-type code becomes a NetworkType through intToNetworkType.
                final androidx.work.NetworkType _tmpRequiredNetworkType = androidx.work.impl.model.WorkTypeConverters.intToNetworkType((int) _stmt.getLong(_columnIndexOfRequiredNetworkType));
                // The served WorkManager (2.9) has no network-request constraint; the column is read and not used.
                final byte[] _tmpRequiredNetworkRequest = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest);
                final boolean _tmpRequiresCharging = (int) _stmt.getLong(_columnIndexOfRequiresCharging) != 0;
                final boolean _tmpRequiresDeviceIdle = (int) _stmt.getLong(_columnIndexOfRequiresDeviceIdle) != 0;
                final boolean _tmpRequiresBatteryNotLow = (int) _stmt.getLong(_columnIndexOfRequiresBatteryNotLow) != 0;
                final boolean _tmpRequiresStorageNotLow = (int) _stmt.getLong(_columnIndexOfRequiresStorageNotLow) != 0;
                final long _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay);
                final long _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay);
                // The content_uri_triggers blob is decoded into a Set of triggers for the
                // Constraints below.
                final java.util.Set _tmpContentUriTriggers = androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers(_stmt.getBlob(_columnIndexOfContentUriTriggers));
                // Gathers the network type, the four requires flags, both trigger delays and the
                // trigger set into one Constraints, which the WorkSpec takes as a single argument.
                final androidx.work.Constraints _constraints = new androidx.work.Constraints(_tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                // The served WorkSpec (WorkManager 2.9) takes its values positionally and has no
                // trace tag or system-interruption backoff flag, which are read above and not kept.
                // RequestKey took its values positionally. The order here must match its
                // constructor exactly, because several neighbouring parameters share a type (long,
                // int) and a swap would still compile.
                _result.add(new androidx.work.impl.model.WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _constraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason));
            }
            // The list keeps the ORDER BY last_enqueue_time DESC order, newest first.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the user's most recently started download_media row with state code 1 as a Media2,
     * or null when there is none. arg is the user number.
     */
    private final Object queryActiveMedia(Object _connection) throws Exception {
        long userNo = arg;
        SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        _connection2.getClass();
        // ORDER BY started_at DESC with LIMIT 1 picks the largest started_at; among equal
        // started_at values SQLite's choice is not fixed by the query.
        SQLiteStatement _stmt = _connection2.prepare("SELECT *\nFROM download_media\nWHERE user_no = ?\n  AND state = 1\nORDER BY started_at DESC\nLIMIT 1");
        try {
            _stmt.bindLong(1, userNo);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfUserNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_no");
            final int _columnIndexOfMediaCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_code");
            final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_type");
            final int _columnIndexOfContentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_name");
            final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
            final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
            final int _columnIndexOfContentGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_grade_code");
            final int _columnIndexOfProgramGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_grade_code");
            final int _columnIndexOfProgramCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_code");
            final int _columnIndexOfProgramName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_name");
            final int _columnIndexOfChannelCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_code");
            final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
            final int _columnIndexOfCategoryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_code");
            final int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
            final int _columnIndexOfAudioCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_code");
            final int _columnIndexOfQualityCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality_code");
            final int _columnIndexOfBroadcastDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "broadcast_date");
            final int _columnIndexOfTotalSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_size");
            final int _columnIndexOfDownloadResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_resolution");
            final int _columnIndexOfContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_url");
            final int _columnIndexOfHasMultiAudios = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_multi_audios");
            final int _columnIndexOfContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_poster_image");
            final int _columnIndexOfProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_poster_image");
            final int _columnIndexOfLocalContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_content_poster_image");
            final int _columnIndexOfLocalProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_program_poster_image");
            final int _columnIndexOfDrmType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_type");
            final int _columnIndexOfDrmLicenseUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_license_url");
            final int _columnIndexOfDrmHeaderKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_key");
            final int _columnIndexOfDrmHeaderValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_value");
            final int _columnIndexOfWatermarkKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_key");
            final int _columnIndexOfWatermarkData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_data");
            final int _columnIndexOfProdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_id");
            final int _columnIndexOfAuthType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "auth_type");
            final int _columnIndexOfChargeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "charge_type");
            final int _columnIndexOfExpiresOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires_on");
            final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playing_position");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfQueuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queued_at");
            final int _columnIndexOfQueuedOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queue_order");
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
            final int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_at");
            final int _columnIndexOfFailReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fail_reason");
            final int _columnIndexOfIsMigrated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_migrated");
            final int _columnIndexOfUseExternalSubtitles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "use_external_subtitles");
            final Media2 _result;
            // One step() reads at most one row; false leaves the result null.
            if (_stmt.step()) {
                final Media2 _tmp = new Media2();
                _tmp.mediaId = _stmt.getLong(_columnIndexOfId);
                _tmp.userNo = _stmt.getLong(_columnIndexOfUserNo);
                _tmp.setMediaCode(_stmt.getText(_columnIndexOfMediaCode));
                _tmp.setDownloadId(_stmt.getText(_columnIndexOfDownloadId));
                _tmp.state = MediaState.fromCode((int) _stmt.getLong(_columnIndexOfState));
                _tmp.setMediaType(_stmt.getText(_columnIndexOfMediaType));
                _tmp.setContentName(_stmt.getText(_columnIndexOfContentName));
                _tmp.sequence = (int) _stmt.getLong(_columnIndexOfSequence);
                _tmp.duration = _stmt.getLong(_columnIndexOfDuration);
                _tmp.setContentGradeCode(_stmt.getText(_columnIndexOfContentGradeCode));
                _tmp.setProgramGradeCode(_stmt.getText(_columnIndexOfProgramGradeCode));
                _tmp.setProgramCode(_stmt.getText(_columnIndexOfProgramCode));
                _tmp.setProgramName(_stmt.getText(_columnIndexOfProgramName));
                _tmp.setChannelCode(_stmt.getText(_columnIndexOfChannelCode));
                _tmp.setChannelName(_stmt.getText(_columnIndexOfChannelName));
                _tmp.setCategoryCode(_stmt.getText(_columnIndexOfCategoryCode));
                _tmp.setCategoryName(_stmt.getText(_columnIndexOfCategoryName));
                _tmp.setAudioCode(_stmt.getText(_columnIndexOfAudioCode));
                _tmp.setQualityCode(_stmt.getText(_columnIndexOfQualityCode));
                _tmp.setBroadcastDate(_stmt.getText(_columnIndexOfBroadcastDate));
                _tmp.totalSize = _stmt.getLong(_columnIndexOfTotalSize);
                _tmp.downloadResolution = (int) _stmt.getLong(_columnIndexOfDownloadResolution);
                _tmp.setContentUrl(_stmt.getText(_columnIndexOfContentUrl));
                _tmp.hasMultiAudios = (int) _stmt.getLong(_columnIndexOfHasMultiAudios) != 0;
                _tmp.setContentPosterImage(_stmt.getText(_columnIndexOfContentPosterImage));
                _tmp.setProgramPosterImage(_stmt.getText(_columnIndexOfProgramPosterImage));
                _tmp.setLocalContentPosterImage(_stmt.getText(_columnIndexOfLocalContentPosterImage));
                _tmp.setLocalProgramPosterImage(_stmt.getText(_columnIndexOfLocalProgramPosterImage));
                _tmp.setDrmType(_stmt.getText(_columnIndexOfDrmType));
                _tmp.setDrmLicenseUrl(_stmt.getText(_columnIndexOfDrmLicenseUrl));
                _tmp.setDrmHeaderKey(_stmt.getText(_columnIndexOfDrmHeaderKey));
                _tmp.setDrmHeaderValue(_stmt.getText(_columnIndexOfDrmHeaderValue));
                _tmp.setWatermarkKey(_stmt.getText(_columnIndexOfWatermarkKey));
                _tmp.setWatermarkData(_stmt.getText(_columnIndexOfWatermarkData));
                _tmp.setProdId(_stmt.getText(_columnIndexOfProdId));
                _tmp.setAuthType(_stmt.getText(_columnIndexOfAuthType));
                _tmp.setChargeType(_stmt.getText(_columnIndexOfChargeType));
                _tmp.expiresOn = _stmt.getLong(_columnIndexOfExpiresOn);
                _tmp.playingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
                _tmp.createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _tmp.updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _tmp.queuedAt = _stmt.getLong(_columnIndexOfQueuedAt);
                _tmp.queuedOrder = _stmt.getLong(_columnIndexOfQueuedOrder);
                _tmp.startedAt = _stmt.getLong(_columnIndexOfStartedAt);
                _tmp.completedAt = _stmt.getLong(_columnIndexOfCompletedAt);
                if (_stmt.isNull(_columnIndexOfFailReason)) {
                    _tmp.failReason = null;
                } else {
                    _tmp.failReason = _stmt.getText(_columnIndexOfFailReason);
                }
                _tmp.isMigrated = (int) _stmt.getLong(_columnIndexOfIsMigrated) != 0;
                _tmp.useExternalSubtitles = (int) _stmt.getLong(_columnIndexOfUseExternalSubtitles) != 0;
                _result = _tmp;
            } else {
                _result = null;
            }
            // A null result passes through invoke unchanged, so mode 19 callers must handle it.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the user's row with state code 0 and the lowest queue_order as a Media2, or null
     * when there is none. Unlike mode 7, rows with state code 1 are not candidates.
     */
    private final Object queryNextQueuedMedia(Object _connection) throws Exception {
        long userNo = arg;
        SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        _connection2.getClass();
        // Ascending queue_order with LIMIT 1 picks the smallest value. After mode 13 sets
        // queue_order to queued_at, this is the row with the earliest queued_at among the user's
        // state-0 rows.
        SQLiteStatement _stmt = _connection2.prepare("SELECT *\nFROM download_media\nWHERE user_no = ?\n  AND state = 0\nORDER BY queue_order ASC\nLIMIT 1");
        try {
            _stmt.bindLong(1, userNo);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfUserNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_no");
            final int _columnIndexOfMediaCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_code");
            final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_type");
            final int _columnIndexOfContentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_name");
            final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
            final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
            final int _columnIndexOfContentGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_grade_code");
            final int _columnIndexOfProgramGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_grade_code");
            final int _columnIndexOfProgramCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_code");
            final int _columnIndexOfProgramName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_name");
            final int _columnIndexOfChannelCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_code");
            final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
            final int _columnIndexOfCategoryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_code");
            final int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
            final int _columnIndexOfAudioCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_code");
            final int _columnIndexOfQualityCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality_code");
            final int _columnIndexOfBroadcastDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "broadcast_date");
            final int _columnIndexOfTotalSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_size");
            final int _columnIndexOfDownloadResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_resolution");
            final int _columnIndexOfContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_url");
            final int _columnIndexOfHasMultiAudios = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_multi_audios");
            final int _columnIndexOfContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_poster_image");
            final int _columnIndexOfProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_poster_image");
            final int _columnIndexOfLocalContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_content_poster_image");
            final int _columnIndexOfLocalProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_program_poster_image");
            final int _columnIndexOfDrmType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_type");
            final int _columnIndexOfDrmLicenseUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_license_url");
            final int _columnIndexOfDrmHeaderKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_key");
            final int _columnIndexOfDrmHeaderValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_value");
            final int _columnIndexOfWatermarkKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_key");
            final int _columnIndexOfWatermarkData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_data");
            final int _columnIndexOfProdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_id");
            final int _columnIndexOfAuthType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "auth_type");
            final int _columnIndexOfChargeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "charge_type");
            final int _columnIndexOfExpiresOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires_on");
            final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playing_position");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfQueuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queued_at");
            final int _columnIndexOfQueuedOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queue_order");
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
            final int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_at");
            final int _columnIndexOfFailReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fail_reason");
            final int _columnIndexOfIsMigrated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_migrated");
            final int _columnIndexOfUseExternalSubtitles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "use_external_subtitles");
            final Media2 _result;
            // A single step() reads the one possible row; no row leaves the result null.
            if (_stmt.step()) {
                final Media2 _tmp = new Media2();
                _tmp.mediaId = _stmt.getLong(_columnIndexOfId);
                _tmp.userNo = _stmt.getLong(_columnIndexOfUserNo);
                _tmp.setMediaCode(_stmt.getText(_columnIndexOfMediaCode));
                _tmp.setDownloadId(_stmt.getText(_columnIndexOfDownloadId));
                _tmp.state = MediaState.fromCode((int) _stmt.getLong(_columnIndexOfState));
                _tmp.setMediaType(_stmt.getText(_columnIndexOfMediaType));
                _tmp.setContentName(_stmt.getText(_columnIndexOfContentName));
                _tmp.sequence = (int) _stmt.getLong(_columnIndexOfSequence);
                _tmp.duration = _stmt.getLong(_columnIndexOfDuration);
                _tmp.setContentGradeCode(_stmt.getText(_columnIndexOfContentGradeCode));
                _tmp.setProgramGradeCode(_stmt.getText(_columnIndexOfProgramGradeCode));
                _tmp.setProgramCode(_stmt.getText(_columnIndexOfProgramCode));
                _tmp.setProgramName(_stmt.getText(_columnIndexOfProgramName));
                _tmp.setChannelCode(_stmt.getText(_columnIndexOfChannelCode));
                _tmp.setChannelName(_stmt.getText(_columnIndexOfChannelName));
                _tmp.setCategoryCode(_stmt.getText(_columnIndexOfCategoryCode));
                _tmp.setCategoryName(_stmt.getText(_columnIndexOfCategoryName));
                _tmp.setAudioCode(_stmt.getText(_columnIndexOfAudioCode));
                _tmp.setQualityCode(_stmt.getText(_columnIndexOfQualityCode));
                _tmp.setBroadcastDate(_stmt.getText(_columnIndexOfBroadcastDate));
                _tmp.totalSize = _stmt.getLong(_columnIndexOfTotalSize);
                _tmp.downloadResolution = (int) _stmt.getLong(_columnIndexOfDownloadResolution);
                _tmp.setContentUrl(_stmt.getText(_columnIndexOfContentUrl));
                _tmp.hasMultiAudios = (int) _stmt.getLong(_columnIndexOfHasMultiAudios) != 0;
                _tmp.setContentPosterImage(_stmt.getText(_columnIndexOfContentPosterImage));
                _tmp.setProgramPosterImage(_stmt.getText(_columnIndexOfProgramPosterImage));
                _tmp.setLocalContentPosterImage(_stmt.getText(_columnIndexOfLocalContentPosterImage));
                _tmp.setLocalProgramPosterImage(_stmt.getText(_columnIndexOfLocalProgramPosterImage));
                _tmp.setDrmType(_stmt.getText(_columnIndexOfDrmType));
                _tmp.setDrmLicenseUrl(_stmt.getText(_columnIndexOfDrmLicenseUrl));
                _tmp.setDrmHeaderKey(_stmt.getText(_columnIndexOfDrmHeaderKey));
                _tmp.setDrmHeaderValue(_stmt.getText(_columnIndexOfDrmHeaderValue));
                _tmp.setWatermarkKey(_stmt.getText(_columnIndexOfWatermarkKey));
                _tmp.setWatermarkData(_stmt.getText(_columnIndexOfWatermarkData));
                _tmp.setProdId(_stmt.getText(_columnIndexOfProdId));
                _tmp.setAuthType(_stmt.getText(_columnIndexOfAuthType));
                _tmp.setChargeType(_stmt.getText(_columnIndexOfChargeType));
                _tmp.expiresOn = _stmt.getLong(_columnIndexOfExpiresOn);
                _tmp.playingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
                _tmp.createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _tmp.updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _tmp.queuedAt = _stmt.getLong(_columnIndexOfQueuedAt);
                _tmp.queuedOrder = _stmt.getLong(_columnIndexOfQueuedOrder);
                _tmp.startedAt = _stmt.getLong(_columnIndexOfStartedAt);
                _tmp.completedAt = _stmt.getLong(_columnIndexOfCompletedAt);
                if (_stmt.isNull(_columnIndexOfFailReason)) {
                    _tmp.failReason = null;
                } else {
                    _tmp.failReason = _stmt.getText(_columnIndexOfFailReason);
                }
                _tmp.isMigrated = (int) _stmt.getLong(_columnIndexOfIsMigrated) != 0;
                _tmp.useExternalSubtitles = (int) _stmt.getLong(_columnIndexOfUseExternalSubtitles) != 0;
                _result = _tmp;
            } else {
                _result = null;
            }
            // Returned as Object and passed back through invoke unchanged.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Looks up one download_media row by primary key, using arg as the media id, and returns it as
     * a Media2 or null when no row has that id.
     */
    private final Object queryMediaById(Object _connection) throws Exception {
        long mediaId = arg;
        SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        _connection2.getClass();
        // Filters on id rather than user_no, so the row is returned whichever user owns it.
        SQLiteStatement _stmt = _connection2.prepare("SELECT *\nFROM download_media\nWHERE id = ?\nLIMIT 1");
        try {
            _stmt.bindLong(1, mediaId);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfUserNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_no");
            final int _columnIndexOfMediaCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_code");
            final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_id");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_type");
            final int _columnIndexOfContentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_name");
            final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
            final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
            final int _columnIndexOfContentGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_grade_code");
            final int _columnIndexOfProgramGradeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_grade_code");
            final int _columnIndexOfProgramCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_code");
            final int _columnIndexOfProgramName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_name");
            final int _columnIndexOfChannelCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_code");
            final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
            final int _columnIndexOfCategoryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_code");
            final int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
            final int _columnIndexOfAudioCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_code");
            final int _columnIndexOfQualityCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality_code");
            final int _columnIndexOfBroadcastDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "broadcast_date");
            final int _columnIndexOfTotalSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_size");
            final int _columnIndexOfDownloadResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_resolution");
            final int _columnIndexOfContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_url");
            final int _columnIndexOfHasMultiAudios = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_multi_audios");
            final int _columnIndexOfContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_poster_image");
            final int _columnIndexOfProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_poster_image");
            final int _columnIndexOfLocalContentPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_content_poster_image");
            final int _columnIndexOfLocalProgramPosterImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_program_poster_image");
            final int _columnIndexOfDrmType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_type");
            final int _columnIndexOfDrmLicenseUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_license_url");
            final int _columnIndexOfDrmHeaderKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_key");
            final int _columnIndexOfDrmHeaderValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_header_value");
            final int _columnIndexOfWatermarkKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_key");
            final int _columnIndexOfWatermarkData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watermark_data");
            final int _columnIndexOfProdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_id");
            final int _columnIndexOfAuthType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "auth_type");
            final int _columnIndexOfChargeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "charge_type");
            final int _columnIndexOfExpiresOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires_on");
            final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playing_position");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfQueuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queued_at");
            final int _columnIndexOfQueuedOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queue_order");
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
            final int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_at");
            final int _columnIndexOfFailReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fail_reason");
            final int _columnIndexOfIsMigrated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_migrated");
            final int _columnIndexOfUseExternalSubtitles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "use_external_subtitles");
            final Media2 _result;
            // step() is false when no row has this id, and the method then returns null.
            if (_stmt.step()) {
                final Media2 _tmp = new Media2();
                _tmp.mediaId = _stmt.getLong(_columnIndexOfId);
                _tmp.userNo = _stmt.getLong(_columnIndexOfUserNo);
                _tmp.setMediaCode(_stmt.getText(_columnIndexOfMediaCode));
                _tmp.setDownloadId(_stmt.getText(_columnIndexOfDownloadId));
                _tmp.state = MediaState.fromCode((int) _stmt.getLong(_columnIndexOfState));
                _tmp.setMediaType(_stmt.getText(_columnIndexOfMediaType));
                _tmp.setContentName(_stmt.getText(_columnIndexOfContentName));
                _tmp.sequence = (int) _stmt.getLong(_columnIndexOfSequence);
                _tmp.duration = _stmt.getLong(_columnIndexOfDuration);
                _tmp.setContentGradeCode(_stmt.getText(_columnIndexOfContentGradeCode));
                _tmp.setProgramGradeCode(_stmt.getText(_columnIndexOfProgramGradeCode));
                _tmp.setProgramCode(_stmt.getText(_columnIndexOfProgramCode));
                _tmp.setProgramName(_stmt.getText(_columnIndexOfProgramName));
                _tmp.setChannelCode(_stmt.getText(_columnIndexOfChannelCode));
                _tmp.setChannelName(_stmt.getText(_columnIndexOfChannelName));
                _tmp.setCategoryCode(_stmt.getText(_columnIndexOfCategoryCode));
                _tmp.setCategoryName(_stmt.getText(_columnIndexOfCategoryName));
                _tmp.setAudioCode(_stmt.getText(_columnIndexOfAudioCode));
                _tmp.setQualityCode(_stmt.getText(_columnIndexOfQualityCode));
                _tmp.setBroadcastDate(_stmt.getText(_columnIndexOfBroadcastDate));
                _tmp.totalSize = _stmt.getLong(_columnIndexOfTotalSize);
                _tmp.downloadResolution = (int) _stmt.getLong(_columnIndexOfDownloadResolution);
                _tmp.setContentUrl(_stmt.getText(_columnIndexOfContentUrl));
                _tmp.hasMultiAudios = (int) _stmt.getLong(_columnIndexOfHasMultiAudios) != 0;
                _tmp.setContentPosterImage(_stmt.getText(_columnIndexOfContentPosterImage));
                _tmp.setProgramPosterImage(_stmt.getText(_columnIndexOfProgramPosterImage));
                _tmp.setLocalContentPosterImage(_stmt.getText(_columnIndexOfLocalContentPosterImage));
                _tmp.setLocalProgramPosterImage(_stmt.getText(_columnIndexOfLocalProgramPosterImage));
                _tmp.setDrmType(_stmt.getText(_columnIndexOfDrmType));
                _tmp.setDrmLicenseUrl(_stmt.getText(_columnIndexOfDrmLicenseUrl));
                _tmp.setDrmHeaderKey(_stmt.getText(_columnIndexOfDrmHeaderKey));
                _tmp.setDrmHeaderValue(_stmt.getText(_columnIndexOfDrmHeaderValue));
                _tmp.setWatermarkKey(_stmt.getText(_columnIndexOfWatermarkKey));
                _tmp.setWatermarkData(_stmt.getText(_columnIndexOfWatermarkData));
                _tmp.setProdId(_stmt.getText(_columnIndexOfProdId));
                _tmp.setAuthType(_stmt.getText(_columnIndexOfAuthType));
                _tmp.setChargeType(_stmt.getText(_columnIndexOfChargeType));
                _tmp.expiresOn = _stmt.getLong(_columnIndexOfExpiresOn);
                _tmp.playingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
                _tmp.createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _tmp.updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _tmp.queuedAt = _stmt.getLong(_columnIndexOfQueuedAt);
                _tmp.queuedOrder = _stmt.getLong(_columnIndexOfQueuedOrder);
                _tmp.startedAt = _stmt.getLong(_columnIndexOfStartedAt);
                _tmp.completedAt = _stmt.getLong(_columnIndexOfCompletedAt);
                if (_stmt.isNull(_columnIndexOfFailReason)) {
                    _tmp.failReason = null;
                } else {
                    _tmp.failReason = _stmt.getText(_columnIndexOfFailReason);
                }
                _tmp.isMigrated = (int) _stmt.getLong(_columnIndexOfIsMigrated) != 0;
                _tmp.useExternalSubtitles = (int) _stmt.getLong(_columnIndexOfUseExternalSubtitles) != 0;
                _result = _tmp;
            } else {
                _result = null;
            }
            // Returned as Object for invoke to pass through.
            return _result;
        } finally {
            // The statement is closed on every path, including an exception thrown by a setter or
            // by fromCode.
            _stmt.close();
        }
    }

    // Rethrows any throwable unchanged, letting checked exceptions pass through invoke().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is unchecked because of
        // erasure, so a checked exception is thrown without the compiler requiring a throws clause
        // on invoke. The cast itself never fails at run time, so the original exception object,
        // with its stack trace, reaches the caller.
        throw (T) thrown;
    }
}
