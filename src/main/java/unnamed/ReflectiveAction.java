/*
 * One Function1 whose behaviour depends on the int kind given to its constructor; invoke switches
 * on kind and reads its single argument to match. Cases include small mappers (map entries, hex
 * bytes, license text, comma removal), queries on the download_media table that count rows or load
 * every row into Media2 objects, and callbacks that only null-check or ignore their argument. The
 * HttpDataSourceImpl constructor ignores its argument and always sets kind 15. Any kind outside 0
 * to 28 goes to the default branch.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import android.content.Context;


import dagger.hilt.android.EntryPointAccessors;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ReflectiveAction implements Function1 {
    /**
     * Fixed at construction. Each value selects one branch of invoke, and an argument of the wrong
     * type makes that branch's cast throw ClassCastException.
     */
    public final int kind;

    /**
     * The dao argument is neither stored nor read; this constructor always selects the full-table
     * load.
     */
    public ReflectiveAction(HttpDataSourceImpl dao) {
        this.kind = 15;
    }

    public ReflectiveAction(int i) {
        this.kind = i;
    }

    /**
     * Side-effect-only branches return Unit, predicate branches return a boxed Boolean, and mapper
     * branches return the mapped value; p0 is never stored.
     */
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return new SliderHolder((Float) p0, 1);
            // Only checks the receiver for null: getClass throws NullPointerException on null.
            // Kind 28 does the same.
            case 1:
                ((ActionHost) p0).getClass();
                return Unit.INSTANCE;
            // Unboxing throws NullPointerException for a null Long; the value is dropped, as in
            // the default branch.
            case 2:
                ((Long) p0).longValue();
                return Unit.INSTANCE;
            case 3:
                throw new IllegalStateException("ReflectiveAction case 3 (Compose ui: apply called on a deactivated layout node) is a library lambda: see ReflectiveActionLibraryCopy.java");
            case 4:
                throw new IllegalStateException("ReflectiveAction case 4 (Compose ui node-element filter) is a library lambda: see ReflectiveActionLibraryCopy.java");
            case 5:
                androidx.compose.ui.graphics.GraphicsLayerScope layerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) p0;
                layerScope.getClass();
                // A 20 px shadow elevation (the layer scope marks the field mutated only when the
                // value really changes).
                layerScope.setShadowElevation(20.0f);
                return Unit.INSTANCE;
            // Placement callback that places nothing; kind 22 does the same.
            case 6:
                androidx.compose.ui.layout.Placeable.PlacementScope receiver = (androidx.compose.ui.layout.Placeable.PlacementScope) p0;
                return Unit.INSTANCE;
            case 7:
                CoroutineContext.Element self = (CoroutineContext.Element) p0;
                // Returns the element only when it is a coroutine dispatcher (the dispatcher Key's
                // safe cast; its only builder is the CacheFactory library copy), otherwise null, so
                // callers can search a context for one.
                if (self instanceof kotlinx.coroutines.CoroutineDispatcher) {
                    return (kotlinx.coroutines.CoroutineDispatcher) self;
                }
                return null;
            // Formats one map entry as "key : value". Object arrays are expanded with
            // Arrays.toString, so ("tags", {"a","b"}) gives "tags : [a, b]". Primitive arrays such
            // as int[] are not Object[], so they print by identity. A null value prints as null,
            // and a non-String key throws ClassCastException.
            case 8:
                Map.Entry entry = (Map.Entry) p0;
                entry.getClass();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder sb = StringBuilders.of(key, " : ");
                Object that = value instanceof Object[] ? Arrays.toString((Object[]) value) : value;
                sb.append(that);
                return sb.toString();
            case 9:
                throw new IllegalStateException("ReflectiveAction case 9 (a serializer's value rejection) is a library lambda: see ReflectiveActionLibraryCopy.java");
            case 10:
                throw new IllegalStateException("ReflectiveAction case 10 (Compose foundation PagerState saver restore) is a library lambda: see ReflectiveActionLibraryCopy.java");
            // Returns the pair's second part as a String; a null second part is returned as null,
            // and any other type throws ClassCastException.
            case 11:
                Pair pair = (Pair) p0;
                pair.getClass();
                return (String) pair.getSecond();
            case 12:
                return ChipRowComposables.convert(p0);
            // isDirectory is false both for regular files and for paths that do not exist.
            case 13:
                return Boolean.valueOf(((File) p0).isDirectory());
            // Counts download_media rows. If step() finds no row the result is 0. The long count
            // is narrowed to int and boxed. The statement is closed in finally even if reading
            // throws.
            case 14:
                SQLiteConnection connection = (SQLiteConnection) p0;
                connection.getClass();
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*)FROM download_media");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            // Loads every download_media row into a Media2. The query has no WHERE or ORDER BY, so
            // the list order is whatever SQLite returns.
            case 15:
                SQLiteConnection connection2 = (SQLiteConnection) p0;
                connection2.getClass();
                SQLiteStatement statement2 = connection2.prepare("SELECT *\nFROM download_media");
                try {
                    // Every column index is looked up by name once, before the loop; a missing
                    // column throws here, before any row is read, so reads never come from a wrong
                    // position.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "user_no");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "media_code");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "download_id");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "state");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "media_type");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "content_name");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "sequence");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "duration");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "content_grade_code");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "program_grade_code");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "program_code");
                    int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "program_name");
                    int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "channel_code");
                    int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "channel_name");
                    int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "category_code");
                    int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "category_name");
                    int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "audio_code");
                    int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "quality_code");
                    int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "broadcast_date");
                    int columnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "total_size");
                    int columnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "download_resolution");
                    int columnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "content_url");
                    int columnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "has_multi_audios");
                    int columnIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "content_poster_image");
                    int columnIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "program_poster_image");
                    int columnIndexOrThrow27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "local_content_poster_image");
                    int columnIndexOrThrow28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "local_program_poster_image");
                    int columnIndexOrThrow29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "drm_type");
                    int columnIndexOrThrow30 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "drm_license_url");
                    int columnIndexOrThrow31 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "drm_header_key");
                    int columnIndexOrThrow32 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "drm_header_value");
                    int columnIndexOrThrow33 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "watermark_key");
                    int columnIndexOrThrow34 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "watermark_data");
                    int columnIndexOrThrow35 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "prod_id");
                    int columnIndexOrThrow36 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "auth_type");
                    int columnIndexOrThrow37 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "charge_type");
                    int columnIndexOrThrow38 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "expires_on");
                    int columnIndexOrThrow39 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "playing_position");
                    int columnIndexOrThrow40 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "created_at");
                    int columnIndexOrThrow41 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "updated_at");
                    int columnIndexOrThrow42 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "queued_at");
                    int columnIndexOrThrow43 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "queue_order");
                    int columnIndexOrThrow44 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "started_at");
                    int columnIndexOrThrow45 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "completed_at");
                    int columnIndexOrThrow46 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "fail_reason");
                    int columnIndexOrThrow47 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "is_migrated");
                    int columnIndexOrThrow48 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "use_external_subtitles");
                    ArrayList arrayList = new ArrayList();
                    // Each step() moves to the next row and returns false after the last one,
                    // which ends the loop.
                    while (statement2.step()) {
                        Media2 media2 = new Media2();
                        // The id column goes to mediaId and queue_order to queuedOrder; the other
                        // columns go to fields or setters with matching names.
                        media2.mediaId = statement2.getLong(columnIndexOrThrow);
                        media2.userNo = statement2.getLong(columnIndexOrThrow2);
                        media2.setMediaCode(statement2.getText(columnIndexOrThrow3));
                        media2.setDownloadId(statement2.getText(columnIndexOrThrow4));
                        // The state column stores an integer code that MediaState.fromCode turns
                        // back into a MediaState.
                        media2.state = MediaState.fromCode((int) statement2.getLong(columnIndexOrThrow5));
                        media2.setMediaType(statement2.getText(columnIndexOrThrow6));
                        media2.setContentName(statement2.getText(columnIndexOrThrow7));
                        // Integer columns are read as long and cast to int, so stored values
                        // outside the int range would wrap.
                        media2.sequence = (int) statement2.getLong(columnIndexOrThrow8);
                        media2.duration = statement2.getLong(columnIndexOrThrow9);
                        media2.setContentGradeCode(statement2.getText(columnIndexOrThrow10));
                        media2.setProgramGradeCode(statement2.getText(columnIndexOrThrow11));
                        media2.setProgramCode(statement2.getText(columnIndexOrThrow12));
                        media2.setProgramName(statement2.getText(columnIndexOrThrow13));
                        media2.setChannelCode(statement2.getText(columnIndexOrThrow14));
                        media2.setChannelName(statement2.getText(columnIndexOrThrow15));
                        media2.setCategoryCode(statement2.getText(columnIndexOrThrow16));
                        media2.setCategoryName(statement2.getText(columnIndexOrThrow17));
                        media2.setAudioCode(statement2.getText(columnIndexOrThrow18));
                        media2.setQualityCode(statement2.getText(columnIndexOrThrow19));
                        media2.setBroadcastDate(statement2.getText(columnIndexOrThrow20));
                        media2.totalSize = statement2.getLong(columnIndexOrThrow21);
                        media2.downloadResolution = (int) statement2.getLong(columnIndexOrThrow22);
                        media2.setContentUrl(statement2.getText(columnIndexOrThrow23));
                        // Booleans are stored as integers and any nonzero value reads as true, so
                        // 2 gives true and 0 gives false; the same applies to is_migrated and
                        // use_external_subtitles.
                        media2.hasMultiAudios = ((int) statement2.getLong(columnIndexOrThrow24)) != 0;
                        media2.setContentPosterImage(statement2.getText(columnIndexOrThrow25));
                        media2.setProgramPosterImage(statement2.getText(columnIndexOrThrow26));
                        media2.setLocalContentPosterImage(statement2.getText(columnIndexOrThrow27));
                        media2.setLocalProgramPosterImage(statement2.getText(columnIndexOrThrow28));
                        media2.setDrmType(statement2.getText(columnIndexOrThrow29));
                        media2.setDrmLicenseUrl(statement2.getText(columnIndexOrThrow30));
                        media2.setDrmHeaderKey(statement2.getText(columnIndexOrThrow31));
                        media2.setDrmHeaderValue(statement2.getText(columnIndexOrThrow32));
                        media2.setWatermarkKey(statement2.getText(columnIndexOrThrow33));
                        media2.setWatermarkData(statement2.getText(columnIndexOrThrow34));
                        media2.setProdId(statement2.getText(columnIndexOrThrow35));
                        media2.setAuthType(statement2.getText(columnIndexOrThrow36));
                        media2.setChargeType(statement2.getText(columnIndexOrThrow37));
                        media2.expiresOn = statement2.getLong(columnIndexOrThrow38);
                        media2.playingPosition = statement2.getLong(columnIndexOrThrow39);
                        media2.createdAt = statement2.getLong(columnIndexOrThrow40);
                        media2.updatedAt = statement2.getLong(columnIndexOrThrow41);
                        media2.queuedAt = statement2.getLong(columnIndexOrThrow42);
                        media2.queuedOrder = statement2.getLong(columnIndexOrThrow43);
                        media2.startedAt = statement2.getLong(columnIndexOrThrow44);
                        media2.completedAt = statement2.getLong(columnIndexOrThrow45);
                        // fail_reason is the only column checked for NULL, and it is kept as null
                        // in the object; every other text column goes straight to its setter.
                        if (statement2.isNull(columnIndexOrThrow46)) {
                            media2.failReason = null;
                        } else {
                            media2.failReason = statement2.getText(columnIndexOrThrow46);
                        }
                        media2.isMigrated = ((int) statement2.getLong(columnIndexOrThrow47)) != 0;
                        media2.useExternalSubtitles = ((int) statement2.getLong(columnIndexOrThrow48)) != 0;
                        arrayList.add(media2);
                    }
                    // An empty table gives an empty list, not null.
                    return arrayList;
                } finally {
                    statement2.close();
                }
            case 16:
                MediaBase media = (MediaBase) p0;
                media.getClass();
                return ChannelUtils.fromMedia(media);
            case 17:
                OffsetValue offsetValue = (OffsetValue) p0;
                return Unit.INSTANCE;
            // Accepts every FilterItem, so used as a predicate it keeps everything.
            case 18:
                FilterItem item = (FilterItem) p0;
                return Boolean.TRUE;
            // Formats one byte as two lowercase hex digits. %x treats a negative Byte as its
            // unsigned 8-bit value, so (byte) -1 gives "ff" and 10 gives "0a".
            case 19:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) p0}, 1));
            case 20:
                throw new IllegalStateException("ReflectiveAction case 20 (media3 Format field reader) is a library lambda: see ReflectiveActionLibraryCopy.java");
            case 21:
                throw new IllegalStateException("ReflectiveAction case 21 (media3 Format field reader) is a library lambda: see ReflectiveActionLibraryCopy.java");
            case 22:
                androidx.compose.ui.layout.Placeable.PlacementScope receiver2 = (androidx.compose.ui.layout.Placeable.PlacementScope) p0;
                return Unit.INSTANCE;
            // Returns false for every line, whatever its content.
            case 23:
                String line = (String) p0;
                LineFilter defaultFilter = LineFilter.DEFAULT;
                return Boolean.FALSE;
            case 24:
                throw new IllegalStateException("ReflectiveAction case 24 (Braze event de-duplication store entry) is a library lambda: see ReflectiveActionLibraryCopy.java");
            // Removes every comma from the argument's string form, so "1,234,567" becomes
            // "1234567"; a null argument becomes the text "null".
            case 25:
                return StringUtils.replace(String.valueOf(p0), ",", "", false);
            // Looks up the entry point from the application context, not the context passed in, so
            // an Activity or view context reaches the same application-level component; the
            // dependency is wrapped in a DependencyHolder.
            case 26:
                Context it3 = (Context) p0;
                it3.getClass();
                Context applicationContext = it3.getApplicationContext();
                applicationContext.getClass();
                InjectedDependency dependency = ((AppComponent) EntryPointAccessors.fromApplication(applicationContext, AppEntryPoint.class)).getDependency();
                return new DependencyHolder(dependency);
            // Converts license text to HTML line breaks, so "a\nb" becomes "a<br />b"; a null
            // license body gives an empty string instead of null.
            case 27:
                License license = (License) p0;
                license.getClass();
                String str = license.getLicenseContent();
                if (str != null) {
                    str = StringUtils.replace(str, "\n", "<br />", false);
                }
                return str == null ? "" : str;
            case 28:
                ((ActionHost) p0).getClass();
                return Unit.INSTANCE;
            // Any negative kind and any kind above 28 ends up here.
            default:
                ((Long) p0).longValue();
                return Unit.INSTANCE;
        }
    }
}
