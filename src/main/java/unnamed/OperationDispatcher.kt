/*
 * Applies one of several small operations to its single argument p1, picked by the opCode fixed at
 * construction, with the string argument as the only other input. The operations are a
 * language-match predicate, Jetpack Compose semantics setters for accessibility, a query that
 * loads the earliest download_media row for a download id into a DownloadMedia, a write of
 * media_code into a values holder, and equality tests on a ModalSession. No state is kept between
 * calls, so one instance can be invoked any number of times in any order. Each branch casts p1 to
 * the type it needs, so the caller must pass the matching object.
 */
package unnamed

import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.room.util.getColumnIndexOrThrow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.sqlite.SQLiteConnection
import java.util.Locale

/**
 * argument is read as a language tag, description text, download id, media code, flow id or
 * session id, depending on opCode.
 */
class OperationDispatcher(val argument: String, val opCode: Int) : (Any?) -> Any? {

    /**
     * Fixes opCode to 8, so invoke runs the download_media lookup with argument as the download
     * id; dao is not passed on.
     */
    constructor(argument: String, dao: HttpDataSourceImpl) : this(argument, 8)

    /**
     * The result type depends on the branch: Boolean for 1, 28 and the fallback, DownloadMedia or
     * null for 8, and Unit for the semantics and media_code branches. Any opCode without its own
     * branch, such as 4 or 29, falls through to the ModalSession id test, and a p1 of the wrong
     * type makes the cast throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (opCode) {
            1 -> {
                // true unless the item's language matches the argument's language
                val language = ((p1 as LabeledItem<*>).value as AudioLanguageItem).language
                // Only the primary language subtag is compared, so region and script are ignored:
                // item "en-US" against argument "en" gives "en" == "en" and returns false, while
                // "ko" against "en" returns true. A null or blank item language short-circuits to
                // true before any Locale is built, and so does a tag whose parsed language is
                // empty.
                !(!language.isNullOrBlank() &&
                    Locale.forLanguageTag(language).language.isNotEmpty() &&
                        Locale.forLanguageTag(language).language == Locale.forLanguageTag(argument).language)
            }
            2 -> {
                val actionHost = p1 as SemanticsPropertyReceiver
                // Assertive asks accessibility services to announce changes to this node right
                // away, interrupting current speech instead of waiting as Polite does.
                actionHost.set(
                    SemanticsProperties.LiveRegion,
                    LiveRegionMode.Assertive,
                )
                // The live region is set before the description.
                actionHost.set(OperationKeys.description, argument)
                Unit
            }
            3 -> {
                val actionHost = p1 as SemanticsPropertyReceiver
                // Only the content description is set here, with no role and no live region.
                actionHost.contentDescription = argument
            }
            8 -> {
                val connection = p1 as SQLiteConnection
                // ORDER BY created_at ASC with LIMIT 1 yields at most one row, so when several
                // rows share the download id the earliest-created one wins.
                val sql =
                    """
                        SELECT *
                        FROM download_media
                        WHERE download_id = ?
                        ORDER BY created_at ASC
                        LIMIT 1
                        """.trimIndent()
                // The prepared statement belongs to this branch and is closed in the finally block
                // on every path, including when a column lookup or read throws.
                val statement = connection.prepare(sql)
                try {
                    // SQLite parameter positions start at 1, and the query has a single
                    // placeholder, so argument binds to download_id.
                    var index = 1
                    statement.bindText(index, argument)
                    // Each column position is resolved by name before stepping;
                    // getColumnIndexOrThrow throws when a name is absent from the result, so a
                    // schema lacking any listed column fails here instead of reading the wrong
                    // column.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val userNoIndex = getColumnIndexOrThrow(statement, "user_no")
                    val mediaCodeIndex = getColumnIndexOrThrow(statement, "media_code")
                    val downloadIdIndex = getColumnIndexOrThrow(statement, "download_id")
                    val stateIndex = getColumnIndexOrThrow(statement, "state")
                    val mediaTypeIndex = getColumnIndexOrThrow(statement, "media_type")
                    val contentNameIndex = getColumnIndexOrThrow(statement, "content_name")
                    val sequenceIndex = getColumnIndexOrThrow(statement, "sequence")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val contentGradeCodeIndex = getColumnIndexOrThrow(statement, "content_grade_code")
                    val programGradeCodeIndex = getColumnIndexOrThrow(statement, "program_grade_code")
                    val programCodeIndex = getColumnIndexOrThrow(statement, "program_code")
                    val programNameIndex = getColumnIndexOrThrow(statement, "program_name")
                    val channelCodeIndex = getColumnIndexOrThrow(statement, "channel_code")
                    val channelNameIndex = getColumnIndexOrThrow(statement, "channel_name")
                    val categoryCodeIndex = getColumnIndexOrThrow(statement, "category_code")
                    val categoryNameIndex = getColumnIndexOrThrow(statement, "category_name")
                    val audioCodeIndex = getColumnIndexOrThrow(statement, "audio_code")
                    val qualityCodeIndex = getColumnIndexOrThrow(statement, "quality_code")
                    val broadcastDateIndex = getColumnIndexOrThrow(statement, "broadcast_date")
                    val totalSizeIndex = getColumnIndexOrThrow(statement, "total_size")
                    val downloadResolutionIndex =
                        getColumnIndexOrThrow(statement, "download_resolution")
                    val contentUrlIndex = getColumnIndexOrThrow(statement, "content_url")
                    val hasMultiAudiosIndex = getColumnIndexOrThrow(statement, "has_multi_audios")
                    val contentPosterImageIndex =
                        getColumnIndexOrThrow(statement, "content_poster_image")
                    val programPosterImageIndex =
                        getColumnIndexOrThrow(statement, "program_poster_image")
                    val localContentPosterImageIndex =
                        getColumnIndexOrThrow(statement, "local_content_poster_image")
                    val localProgramPosterImageIndex =
                        getColumnIndexOrThrow(statement, "local_program_poster_image")
                    val drmTypeIndex = getColumnIndexOrThrow(statement, "drm_type")
                    val drmLicenseUrlIndex = getColumnIndexOrThrow(statement, "drm_license_url")
                    val drmHeaderKeyIndex = getColumnIndexOrThrow(statement, "drm_header_key")
                    val drmHeaderValueIndex = getColumnIndexOrThrow(statement, "drm_header_value")
                    val watermarkKeyIndex = getColumnIndexOrThrow(statement, "watermark_key")
                    val watermarkDataIndex = getColumnIndexOrThrow(statement, "watermark_data")
                    val prodIdIndex = getColumnIndexOrThrow(statement, "prod_id")
                    val authTypeIndex = getColumnIndexOrThrow(statement, "auth_type")
                    val chargeTypeIndex = getColumnIndexOrThrow(statement, "charge_type")
                    val expiresOnIndex = getColumnIndexOrThrow(statement, "expires_on")
                    val playingPositionIndex = getColumnIndexOrThrow(statement, "playing_position")
                    val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
                    val updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at")
                    val queuedAtIndex = getColumnIndexOrThrow(statement, "queued_at")
                    val queuedOrderIndex = getColumnIndexOrThrow(statement, "queue_order")
                    val startedAtIndex = getColumnIndexOrThrow(statement, "started_at")
                    val completedAtIndex = getColumnIndexOrThrow(statement, "completed_at")
                    val failReasonIndex = getColumnIndexOrThrow(statement, "fail_reason")
                    val isMigratedIndex = getColumnIndexOrThrow(statement, "is_migrated")
                    val useExternalSubtitlesIndex =
                        getColumnIndexOrThrow(statement, "use_external_subtitles")
                    // step() moves to the first result row and returns false when there is none,
                    // in which case the branch yields null.
                    if (statement.step()) {
                        val tmp = DownloadMedia()
                        tmp.mediaId = statement.getLong(idIndex)
                        tmp.userNo = statement.getLong(userNoIndex)
                        tmp.mediaCode = statement.getText(mediaCodeIndex)
                        tmp.downloadId = statement.getText(downloadIdIndex)
                        // The stored state integer is mapped back through
                        // MediaState.fromCode.
                        tmp.state = stateIndex.let {
                            // The stored state code is narrowed to Int before the lookup.
                            val stateValue = statement.getLong(it).toInt()
                            MediaState.fromCode(stateValue)
                        }
                        tmp.mediaType = statement.getText(mediaTypeIndex)
                        tmp.contentName = statement.getText(contentNameIndex)
                        // toInt keeps only the low 32 bits, so a stored value above Int.MAX_VALUE
                        // wraps; the same narrowing applies to downloadResolution and to the flag
                        // columns before their zero test.
                        tmp.sequence = statement.getLong(sequenceIndex).toInt()
                        tmp.duration = statement.getLong(durationIndex)
                        tmp.contentGradeCode = statement.getText(contentGradeCodeIndex)
                        tmp.programGradeCode = statement.getText(programGradeCodeIndex)
                        tmp.programCode = statement.getText(programCodeIndex)
                        tmp.programName = statement.getText(programNameIndex)
                        tmp.channelCode = statement.getText(channelCodeIndex)
                        tmp.channelName = statement.getText(channelNameIndex)
                        tmp.categoryCode = statement.getText(categoryCodeIndex)
                        tmp.categoryName = statement.getText(categoryNameIndex)
                        tmp.audioCode = statement.getText(audioCodeIndex)
                        tmp.qualityCode =
                            statement.getText(qualityCodeIndex)
                        tmp.broadcastDate = statement.getText(broadcastDateIndex)
                        // total_size is kept as a full 64-bit Long, with no narrowing.
                        tmp.totalSize = statement.getLong(totalSizeIndex)
                        tmp.downloadResolution =
                            statement.getLong(downloadResolutionIndex).toInt()
                        tmp.contentUrl = statement.getText(contentUrlIndex)
                        // Flags are stored as integers and read as true for any nonzero value, so
                        // 1 and 2 both give true and only 0 gives false.
                        tmp.hasMultiAudios = statement.getLong(hasMultiAudiosIndex).toInt() != 0
                        tmp.contentPosterImage = statement.getText(contentPosterImageIndex)
                        tmp.programPosterImage = statement.getText(programPosterImageIndex)
                        tmp.localContentPosterImage =
                            statement.getText(localContentPosterImageIndex)
                        tmp.localProgramPosterImage =
                            statement.getText(localProgramPosterImageIndex)
                        tmp.drmType = statement.getText(drmTypeIndex)
                        tmp.drmLicenseUrl = statement.getText(drmLicenseUrlIndex)
                        tmp.drmHeaderKey = statement.getText(drmHeaderKeyIndex)
                        tmp.drmHeaderValue = statement.getText(drmHeaderValueIndex)
                        tmp.watermarkKey = statement.getText(watermarkKeyIndex)
                        tmp.watermarkData = statement.getText(watermarkDataIndex)
                        tmp.prodId = statement.getText(prodIdIndex)
                        tmp.authType = statement.getText(authTypeIndex)
                        tmp.chargeType = statement.getText(chargeTypeIndex)
                        // expires_on, playing_position and the *_at columns are copied as raw Long
                        // values, with no unit conversion.
                        tmp.expiresOn = statement.getLong(expiresOnIndex)
                        tmp.playingPosition = statement.getLong(playingPositionIndex)
                        tmp.createdAt = statement.getLong(createdAtIndex)
                        tmp.updatedAt = statement.getLong(updatedAtIndex)
                        tmp.queuedAt = statement.getLong(queuedAtIndex)
                        tmp.queuedOrder = statement.getLong(queuedOrderIndex)
                        tmp.startedAt = statement.getLong(startedAtIndex)
                        tmp.completedAt = statement.getLong(completedAtIndex)
                        // fail_reason is the only column tested for SQL NULL first, so a missing
                        // reason becomes a Kotlin null instead of going through getText.
                        if (statement.isNull(failReasonIndex)) {
                            tmp.failReason = null
                        } else {
                            tmp.failReason = statement.getText(failReasonIndex)
                        }
                        tmp.isMigrated = statement.getLong(isMigratedIndex).toInt() != 0
                        tmp.useExternalSubtitles =
                            statement.getLong(useExternalSubtitlesIndex).toInt() != 0
                        // The filled DownloadMedia is the value of the try block, and so the value
                        // invoke returns.
                        tmp
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            9 -> {
                val actionHost = p1 as SemanticsPropertyReceiver
                actionHost.contentDescription = argument
                // Opcodes 9, 10 and 11 all bind the argument and then set the Image role.
                actionHost.role = Role.Image
                Unit
            }
            10 -> {
                val actionHost = p1 as SemanticsPropertyReceiver
                actionHost.contentDescription = argument
                actionHost.role = Role.Image
                Unit
            }

            11 -> {
                val actionHost = p1 as SemanticsPropertyReceiver
                actionHost.contentDescription = argument
                actionHost.role = Role.Image
                Unit
            }

            // Branches 12 to 17 and 19 to 25 match branch 3 line for line, and each is separate
            // code, so changing one does not change the others.
            12 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }

            13 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }

            14 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }
            15 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }
            16 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }
            17 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }

            18 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
                // Same as the plain bind branches, but the role is set to Button afterwards.
                value.role = Role.Button
                Unit
            }

            19 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }
            20 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }

            21 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }

            22 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }

            23 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }

            24 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }
            25 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.contentDescription = argument
            }

            26 -> {
                // The argument is stored under the media_code key, the same column name that
                // branch 8 reads back from download_media.
                val itemMediaCode = p1 as ContentValuesWrapper
                itemMediaCode.values.put("media_code", argument)
                Unit
            }

            27 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.set(OperationKeys.description, argument)
                // Sets the description and sets scale to 0f; unlike the bind branches, it does not
                // set the content description.
                value.scale = 0f
                Unit
            }
            28 -> {
                val value = p1 as ModalSession
                // Works as a predicate: true only when the session's flowId equals argument, since
                // == is null-safe structural equality and a null flowId gives false.
                value.flowId == argument
            }

            else -> {
                val values = p1 as ModalSession
                // Compares the session's id, not its flowId as branch 28 does, with argument; true
                // only on an exact match.
                values.id == argument
            }
        }
}
