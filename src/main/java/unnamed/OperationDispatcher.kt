package unnamed

import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import java.util.Locale

/**
 * Each opCode selects one fixed operation on the single argument p1, and p1 is cast to the type
 * that branch expects, so a wrong pairing throws ClassCastException instead of returning a value.
 */
class OperationDispatcher(val argument: String, val opCode: Int) : (Any?) -> Any? {

    /**
     * This constructor always uses opCode 8, the download_media lookup; dao is taken but never
     * stored or read.
     */
    constructor(argument: String, dao: DownloadMediaDao) : this(argument, 8)

    override fun invoke(p1: Any?): Any? =
        when (opCode) {
            1 -> {
                // true unless the item's language matches the argument's language
                val language = ((p1 as LabeledItem).item as AudioLanguageItem).language
                // Returns true when the language is null or blank, when its tag has no language
                // part, or when that language differs from the argument's; for example "en-US"
                // against "en" yields false, while "en" against "ko" yields true.
                !(!language.isNullOrBlank() &&
                    Locale.forLanguageTag(language).language.isNotEmpty() &&
                        Locale.forLanguageTag(language).language == Locale.forLanguageTag(argument).language)
            }
            2 -> {
                val actionHost = p1 as SemanticsPropertyReceiver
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
                actionHost.contentDescription = argument
            }
            8 -> {
                val connection = p1 as Connection
                // Returns the oldest row by created_at for this download_id, or null when none
                // exists.
                val sql =
                    """
                        SELECT *
                        FROM download_media
                        WHERE download_id = ?
                        ORDER BY created_at ASC
                        LIMIT 1
                        """.trimIndent()
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    statement.bindString(index, argument)
                    // Column indexes are looked up once before stepping, and any missing column
                    // throws before a row is read.
                    val idIndex = statement.getColumnIndexOrThrow("id")
                    val userNoIndex = statement.getColumnIndexOrThrow("user_no")
                    val mediaCodeIndex = statement.getColumnIndexOrThrow("media_code")
                    val downloadIdIndex = statement.getColumnIndexOrThrow("download_id")
                    val stateIndex = statement.getColumnIndexOrThrow("state")
                    val mediaTypeIndex = statement.getColumnIndexOrThrow("media_type")
                    val contentNameIndex = statement.getColumnIndexOrThrow("content_name")
                    val sequenceIndex = statement.getColumnIndexOrThrow("sequence")
                    val durationIndex = statement.getColumnIndexOrThrow("duration")
                    val contentGradeCodeIndex = statement.getColumnIndexOrThrow("content_grade_code")
                    val programGradeCodeIndex = statement.getColumnIndexOrThrow("program_grade_code")
                    val programCodeIndex = statement.getColumnIndexOrThrow("program_code")
                    val programNameIndex = statement.getColumnIndexOrThrow("program_name")
                    val channelCodeIndex = statement.getColumnIndexOrThrow("channel_code")
                    val channelNameIndex = statement.getColumnIndexOrThrow("channel_name")
                    val categoryCodeIndex = statement.getColumnIndexOrThrow("category_code")
                    val categoryNameIndex = statement.getColumnIndexOrThrow("category_name")
                    val audioCodeIndex = statement.getColumnIndexOrThrow("audio_code")
                    val qualityCodeIndex = statement.getColumnIndexOrThrow("quality_code")
                    val broadcastDateIndex = statement.getColumnIndexOrThrow("broadcast_date")
                    val totalSizeIndex = statement.getColumnIndexOrThrow("total_size")
                    val downloadResolutionIndex =
                        statement.getColumnIndexOrThrow("download_resolution")
                    val contentUrlIndex = statement.getColumnIndexOrThrow("content_url")
                    val hasMultiAudiosIndex = statement.getColumnIndexOrThrow("has_multi_audios")
                    val contentPosterImageIndex =
                        statement.getColumnIndexOrThrow("content_poster_image")
                    val programPosterImageIndex =
                        statement.getColumnIndexOrThrow("program_poster_image")
                    val localContentPosterImageIndex =
                        statement.getColumnIndexOrThrow("local_content_poster_image")
                    val localProgramPosterImageIndex =
                        statement.getColumnIndexOrThrow("local_program_poster_image")
                    val drmTypeIndex = statement.getColumnIndexOrThrow("drm_type")
                    val drmLicenseUrlIndex = statement.getColumnIndexOrThrow("drm_license_url")
                    val drmHeaderKeyIndex = statement.getColumnIndexOrThrow("drm_header_key")
                    val drmHeaderValueIndex = statement.getColumnIndexOrThrow("drm_header_value")
                    val watermarkKeyIndex = statement.getColumnIndexOrThrow("watermark_key")
                    val watermarkDataIndex = statement.getColumnIndexOrThrow("watermark_data")
                    val prodIdIndex = statement.getColumnIndexOrThrow("prod_id")
                    val authTypeIndex = statement.getColumnIndexOrThrow("auth_type")
                    val chargeTypeIndex = statement.getColumnIndexOrThrow("charge_type")
                    val expiresOnIndex = statement.getColumnIndexOrThrow("expires_on")
                    val playingPositionIndex = statement.getColumnIndexOrThrow("playing_position")
                    val createdAtIndex = statement.getColumnIndexOrThrow("created_at")
                    val updatedAtIndex = statement.getColumnIndexOrThrow("updated_at")
                    val queuedAtIndex = statement.getColumnIndexOrThrow("queued_at")
                    val queuedOrderIndex = statement.getColumnIndexOrThrow("queue_order")
                    val startedAtIndex = statement.getColumnIndexOrThrow("started_at")
                    val completedAtIndex = statement.getColumnIndexOrThrow("completed_at")
                    val failReasonIndex = statement.getColumnIndexOrThrow("fail_reason")
                    val isMigratedIndex = statement.getColumnIndexOrThrow("is_migrated")
                    val useExternalSubtitlesIndex =
                        statement.getColumnIndexOrThrow("use_external_subtitles")
                    if (statement.step()) {
                        val tmp = DownloadMedia()
                        tmp.mediaId = statement.getLong(idIndex)
                        tmp.userNo = statement.getLong(userNoIndex)
                        tmp.mediaCode = statement.getString(mediaCodeIndex)
                        tmp.downloadId = statement.getString(downloadIdIndex)
                        // The stored state integer is mapped back through
                        // DownloadStates.fromValue.
                        tmp.state = stateIndex.let {
                            val stateValue = statement.getLong(it).toInt()
                            DownloadStates.fromValue(stateValue)
                        }
                        tmp.mediaType = statement.getString(mediaTypeIndex)
                        tmp.contentName = statement.getString(contentNameIndex)
                        tmp.sequence = statement.getLong(sequenceIndex).toInt()
                        tmp.duration = statement.getLong(durationIndex)
                        tmp.contentGradeCode = statement.getString(contentGradeCodeIndex)
                        tmp.programGradeCode = statement.getString(programGradeCodeIndex)
                        tmp.programCode = statement.getString(programCodeIndex)
                        tmp.programName = statement.getString(programNameIndex)
                        tmp.channelCode = statement.getString(channelCodeIndex)
                        tmp.channelName = statement.getString(channelNameIndex)
                        tmp.categoryCode = statement.getString(categoryCodeIndex)
                        tmp.categoryName = statement.getString(categoryNameIndex)
                        tmp.audioCode = statement.getString(audioCodeIndex)
                        tmp.qualityCode =
                            statement.getString(qualityCodeIndex)
                        tmp.broadcastDate = statement.getString(broadcastDateIndex)
                        tmp.totalSize = statement.getLong(totalSizeIndex)
                        tmp.downloadResolution =
                            statement.getLong(downloadResolutionIndex).toInt()
                        tmp.contentUrl = statement.getString(contentUrlIndex)
                        // Boolean columns are stored as integers, and any nonzero value reads as
                        // true.
                        tmp.hasMultiAudios = statement.getLong(hasMultiAudiosIndex).toInt() != 0
                        tmp.contentPosterImage = statement.getString(contentPosterImageIndex)
                        tmp.programPosterImage = statement.getString(programPosterImageIndex)
                        tmp.localContentPosterImage =
                            statement.getString(localContentPosterImageIndex)
                        tmp.localProgramPosterImage =
                            statement.getString(localProgramPosterImageIndex)
                        tmp.drmType = statement.getString(drmTypeIndex)
                        tmp.drmLicenseUrl = statement.getString(drmLicenseUrlIndex)
                        tmp.drmHeaderKey = statement.getString(drmHeaderKeyIndex)
                        tmp.drmHeaderValue = statement.getString(drmHeaderValueIndex)
                        tmp.watermarkKey = statement.getString(watermarkKeyIndex)
                        tmp.watermarkData = statement.getString(watermarkDataIndex)
                        tmp.prodId = statement.getString(prodIdIndex)
                        tmp.authType = statement.getString(authTypeIndex)
                        tmp.chargeType = statement.getString(chargeTypeIndex)
                        tmp.expiresOn = statement.getLong(expiresOnIndex)
                        tmp.playingPosition = statement.getLong(playingPositionIndex)
                        tmp.createdAt = statement.getLong(createdAtIndex)
                        tmp.updatedAt = statement.getLong(updatedAtIndex)
                        tmp.queuedAt = statement.getLong(queuedAtIndex)
                        tmp.queuedOrder = statement.getLong(queuedOrderIndex)
                        tmp.startedAt = statement.getLong(startedAtIndex)
                        tmp.completedAt = statement.getLong(completedAtIndex)
                        // fail_reason is the only column checked for NULL here; every other column
                        // is read directly.
                        if (statement.isNull(failReasonIndex)) {
                            tmp.failReason = null
                        } else {
                            tmp.failReason = statement.getString(failReasonIndex)
                        }
                        tmp.isMigrated = statement.getLong(isMigratedIndex).toInt() != 0
                        tmp.useExternalSubtitles =
                            statement.getLong(useExternalSubtitlesIndex).toInt() != 0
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
                val itemMediaCode = p1 as ContentValuesWrapper
                // Writes the argument under the media_code key, replacing any value already held
                // for that key.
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
                // Opcode 28 matches a session by flowId; every other opcode not listed falls to
                // the sessionId match below.
                value.flowId == argument
            }

            else -> {
                val values = p1 as ModalSession
                values.id == argument
            }
        }
}
