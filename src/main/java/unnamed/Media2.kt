/*
 * A mutable record for one user's media download, joining catalog codes and names, poster images,
 * DRM and watermark values, prodId, authType and chargeType, the playback position, and queue and
 * lifecycle timestamps. Each constructor argument seeds a like-named var. mediaId,
 * downloadResolution, the two local poster paths, startedAt, completedAt, failReason,
 * useExternalSubtitles, progressUpdatedAt and extraDownloads have no argument and start at zero,
 * empty, null or false. Every argument has a default, so Media2() builds a blank record in the
 * QUEUED state. equals, hashCode and toString cover every field except progressUpdatedAt and
 * extraDownloads.
 */
package unnamed

class Media2 (
  userNo: Long = 0L,
  mediaCode: String = "",
  downloadId: String = "",
  state: MediaState = MediaState.QUEUED,
  mediaType: String = "",
  contentName: String = "",
  sequence: Int = 0,
  duration: Long = 0L,
  contentGradeCode: String = "",
  programGradeCode: String = "",
  programCode: String = "",
  programName: String = "",
  channelCode: String = "",
  channelName: String = "",
  categoryCode: String = "",
  categoryName: String = "",
  audioCode: String = "",
  qualityCode: String = "",
  broadcastDate: String = "",
  totalSize: Long = 0L,
  contentUrl: String = "",
  hasMultiAudios: Boolean = false,
  contentPosterImage: String = "",
  programPosterImage: String = "",
  drmType: String = "",
  drmLicenseUrl: String = "",
  drmHeaderKey: String = "",
  drmHeaderValue: String = "",
  watermarkKey: String = "",
  watermarkData: String = "",
  prodId: String = "",
  authType: String = "",
  chargeType: String = "",
  expiresOn: Long = 0L,
  playingPosition: Long = 0L,
  createdAt: Long = 0L,
  updatedAt: Long = 0L,
  queuedAt: Long = 0L,
  queuedOrder: Long = 0L,
  isMigrated: Boolean = false,
  subtitles: List<Subtitle> = emptyList(),
  rating: Rating? = null,
) {

  /**
   * Set only after construction, so it is 0 until assigned; it takes part in equals and hashCode,
   * so the same download under another id compares unequal.
   */
  @JvmField var mediaId: Long = 0

  @JvmField var userNo: Long = userNo

  var mediaCode: String = mediaCode

  var downloadId: String = downloadId

  var mediaType: String = mediaType

  var contentName: String = contentName

  @JvmField var sequence: Int = sequence

  @JvmField var duration: Long = duration

  var contentGradeCode: String = contentGradeCode

  var programGradeCode: String = programGradeCode

  var programCode: String = programCode

  var programName: String = programName

  var channelCode: String = channelCode

  var channelName: String = channelName

  var categoryCode: String = categoryCode

  var categoryName: String = categoryName

  var audioCode: String = audioCode

  var qualityCode: String = qualityCode

  var broadcastDate: String = broadcastDate

  /**
   * Long, like duration, expiresOn, playingPosition and the timestamps; each is hashed with
   * Long.hashCode, which folds the high 32 bits into the low ones.
   */
  @JvmField var totalSize: Long = totalSize

  /**
   * Has no constructor argument, so it stays 0 until assigned; because it is an Int, hashCode adds
   * its value directly, as it does for sequence.
   */
  @JvmField var downloadResolution: Int = 0

  var contentUrl: String = contentUrl

  @JvmField var hasMultiAudios: Boolean = hasMultiAudios

  var contentPosterImage: String = contentPosterImage

  var programPosterImage: String = programPosterImage

  /**
   * Starts empty with no constructor argument, unlike contentPosterImage and programPosterImage
   * beside it; both local paths still count in equals and hashCode.
   */
  var localContentPosterImage: String = ""

  var localProgramPosterImage: String = ""

  var drmType: String = drmType

  var drmLicenseUrl: String = drmLicenseUrl

  var drmHeaderKey: String = drmHeaderKey

  var drmHeaderValue: String = drmHeaderValue

  var watermarkKey: String = watermarkKey

  var watermarkData: String = watermarkData

  var prodId: String = prodId

  var authType: String = authType

  var chargeType: String = chargeType

  @JvmField var expiresOn: Long = expiresOn

  @JvmField var playingPosition: Long = playingPosition

  @JvmField var createdAt: Long = createdAt

  @JvmField var updatedAt: Long = updatedAt

  @JvmField var queuedAt: Long = queuedAt

  @JvmField var queuedOrder: Long = queuedOrder

  /**
   * startedAt and completedAt have no constructor argument and read 0 until assigned, while
   * createdAt, updatedAt, queuedAt and queuedOrder come from the caller.
   */
  @JvmField var startedAt: Long = 0

  @JvmField var completedAt: Long = 0

  /**
   * The only nullable String here; equals treats two nulls as equal, and hashCode counts null as
   * 0.
   */
  @JvmField var failReason: String? = null

  @JvmField var isMigrated: Boolean = isMigrated

  /**
   * False until assigned; it is compared and hashed like the other flags, so toggling it changes
   * equality.
   */
  @JvmField var useExternalSubtitles: Boolean = false

  /** When the progress was last written (not stored). */
  @JvmField var progressUpdatedAt: Long = 0

  /** The downloads that go with the main one (external subtitles), each under its own download id (not stored). */
  var extraDownloads: List<ExtraDownload> = emptyList()

  /**
   * Declared late but compared and hashed right after downloadId, so moving declarations here
   * changes neither order.
   */
  @JvmField var state: MediaState = state

  /**
   * Compared with List equality, element by element in order, so the same subtitles in another
   * order make two records unequal; the default emptyList() equals any other empty list.
   */
  var subtitles: List<Subtitle> = subtitles

  /**
   * Nullable; equals accepts two nulls and hashCode counts null as 0.
   */
  var rating: Rating? = rating

  /**
   * Media2 is final, so the is check admits only Media2 itself; after the identity shortcut,
   * fields are compared in a fixed order and the first mismatch returns false. Every field is a
   * var, so a record kept in a HashSet or used as a HashMap key must not be changed while there,
   * or it can no longer be found.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Media2) {
      return false
    }

    // mediaId and userNo come first, so records with different ids or users fail fast before the
    // long run of string compares.
    if (mediaId != other.mediaId) return false
    if (userNo != other.userNo) return false
    if (mediaCode != other.mediaCode) return false
    if (downloadId != other.downloadId) return false
    if (state != other.state) return false
    if (mediaType != other.mediaType) return false
    if (contentName != other.contentName) return false
    if (sequence != other.sequence) return false
    if (duration != other.duration) return false
    if (contentGradeCode != other.contentGradeCode) return false
    if (programGradeCode != other.programGradeCode) return false
    if (programCode != other.programCode) return false
    if (programName != other.programName) return false
    if (channelCode != other.channelCode) return false
    if (channelName != other.channelName) return false
    if (categoryCode != other.categoryCode) return false
    if (categoryName != other.categoryName) return false
    if (audioCode != other.audioCode) return false
    if (qualityCode != other.qualityCode) return false
    if (broadcastDate != other.broadcastDate) return false
    if (totalSize != other.totalSize) return false
    if (downloadResolution != other.downloadResolution) return false
    if (contentUrl != other.contentUrl) return false
    if (hasMultiAudios != other.hasMultiAudios) return false
    if (contentPosterImage != other.contentPosterImage) return false
    if (programPosterImage != other.programPosterImage) return false
    if (localContentPosterImage != other.localContentPosterImage) return false
    if (localProgramPosterImage != other.localProgramPosterImage) return false
    if (drmType != other.drmType) return false
    if (drmLicenseUrl != other.drmLicenseUrl) return false
    if (drmHeaderKey != other.drmHeaderKey) return false
    if (drmHeaderValue != other.drmHeaderValue) return false
    if (watermarkKey != other.watermarkKey) return false
    if (watermarkData != other.watermarkData) return false
    if (prodId != other.prodId) return false
    if (authType != other.authType) return false
    if (chargeType != other.chargeType) return false
    if (expiresOn != other.expiresOn) return false
    if (playingPosition != other.playingPosition) return false
    if (createdAt != other.createdAt) return false
    if (updatedAt != other.updatedAt) return false
    if (queuedAt != other.queuedAt) return false
    if (queuedOrder != other.queuedOrder) return false
    if (startedAt != other.startedAt) return false
    if (completedAt != other.completedAt) return false
    // != on String? is null-aware: null equals null, and null differs from any string.
    if (failReason != other.failReason) return false
    if (isMigrated != other.isMigrated) return false
    if (useExternalSubtitles != other.useExternalSubtitles) return false
    if (subtitles != other.subtitles) return false
    if (rating != other.rating) return false

    return true
  }

  /**
   * Folds each field in the same order as equals with the usual multiply-by-31 step, in Int
   * arithmetic that wraps on overflow without error.
   */
  override fun hashCode(): Int {
    var result = mediaId.hashCode()
    // Long.hashCode of a small non-negative value is the value itself, so mediaId 1 and userNo 2
    // give 31 * 1 + 2 = 33 here.
    result = 31 * result + userNo.hashCode()
    // Switching to result2 continues the same chain from 31 * result, so splitting the work over
    // two variables does not change the hash.
    var result2 = 31 * result + mediaCode.hashCode()
    result2 = 31 * result2 + downloadId.hashCode()
    result2 = 31 * result2 + state.hashCode()
    result2 = 31 * result2 + mediaType.hashCode()
    result2 = 31 * result2 + contentName.hashCode()
    result2 = 31 * result2 + sequence
    result2 = 31 * result2 + duration.hashCode()
    result2 = 31 * result2 + contentGradeCode.hashCode()
    result2 = 31 * result2 + programGradeCode.hashCode()
    result2 = 31 * result2 + programCode.hashCode()
    result2 = 31 * result2 + programName.hashCode()
    result2 = 31 * result2 + channelCode.hashCode()
    result2 = 31 * result2 + channelName.hashCode()
    result2 = 31 * result2 + categoryCode.hashCode()
    result2 = 31 * result2 + categoryName.hashCode()
    result2 = 31 * result2 + audioCode.hashCode()
    result2 = 31 * result2 + qualityCode.hashCode()
    result2 = 31 * result2 + broadcastDate.hashCode()
    result2 = 31 * result2 + totalSize.hashCode()
    result2 = 31 * result2 + downloadResolution
    result2 = 31 * result2 + contentUrl.hashCode()
    // Boolean hashes as 1231 for true and 1237 for false, so each flag shifts the hash even when
    // false.
    result2 = 31 * result2 + hasMultiAudios.hashCode()
    result2 = 31 * result2 + contentPosterImage.hashCode()
    result2 = 31 * result2 + programPosterImage.hashCode()
    result2 = 31 * result2 + localContentPosterImage.hashCode()
    result2 = 31 * result2 + localProgramPosterImage.hashCode()
    result2 = 31 * result2 + drmType.hashCode()
    result2 = 31 * result2 + drmLicenseUrl.hashCode()
    result2 = 31 * result2 + drmHeaderKey.hashCode()
    result2 = 31 * result2 + drmHeaderValue.hashCode()
    result2 = 31 * result2 + watermarkKey.hashCode()
    result2 = 31 * result2 + watermarkData.hashCode()
    result2 = 31 * result2 + prodId.hashCode()
    result2 = 31 * result2 + authType.hashCode()
    result2 = 31 * result2 + chargeType.hashCode()
    result2 = 31 * result2 + expiresOn.hashCode()
    result2 = 31 * result2 + playingPosition.hashCode()
    result2 = 31 * result2 + createdAt.hashCode()
    result2 = 31 * result2 + updatedAt.hashCode()
    result2 = 31 * result2 + queuedAt.hashCode()
    result2 = 31 * result2 + queuedOrder.hashCode()
    result2 = 31 * result2 + startedAt.hashCode()
    result2 = 31 * result2 + completedAt.hashCode()
    // Kotlin's hashCode on a null receiver returns 0, so a null failReason adds nothing beyond the
    // multiply.
    result2 = 31 * result2 + failReason.hashCode()
    result2 = 31 * result2 + isMigrated.hashCode()
    result2 = 31 * result2 + useExternalSubtitles.hashCode()
    result2 = 31 * result2 + subtitles.hashCode()
    result2 = 31 * result2 + rating.hashCode()
    return result2
  }

  /**
   * Starts with Media( rather than Media2( and prints mediaId as id; progressUpdatedAt and
   * extraDownloads are not printed, and all other fields appear in the same order as in equals.
   */
  override fun toString(): String {
    return "Media(" +
      "id=$mediaId, " +
      "userNo=$userNo, " +
      "mediaCode=$mediaCode, " +
      "downloadId=$downloadId, " +
      "state=$state, " +
      "mediaType=$mediaType, " +
      "contentName=$contentName, " +
      "sequence=$sequence, " +
      "duration=$duration, " +
      "contentGradeCode=$contentGradeCode, " +
      "programGradeCode=$programGradeCode, " +
      "programCode=$programCode, " +
      "programName=$programName, " +
      "channelCode=$channelCode, " +
      "channelName=$channelName, " +
      "categoryCode=$categoryCode, " +
      "categoryName=$categoryName, " +
      "audioCode=$audioCode, " +
      "qualityCode=$qualityCode, " +
      "broadcastDate=$broadcastDate, " +
      "totalSize=$totalSize, " +
      "downloadResolution=$downloadResolution, " +
      "contentUrl=$contentUrl, " +
      "hasMultiAudios=$hasMultiAudios, " +
      "contentPosterImage=$contentPosterImage, " +
      "programPosterImage=$programPosterImage, " +
      "localContentPosterImage=$localContentPosterImage, " +
      "localProgramPosterImage=$localProgramPosterImage, " +
      "drmType=$drmType, " +
      "drmLicenseUrl=$drmLicenseUrl, " +
      "drmHeaderKey=$drmHeaderKey, " +
      "drmHeaderValue=$drmHeaderValue, " +
      "watermarkKey=$watermarkKey, " +
      "watermarkData=$watermarkData, " +
      "prodId=$prodId, " +
      "authType=$authType, " +
      "chargeType=$chargeType, " +
      "expiresOn=$expiresOn, " +
      "playingPosition=$playingPosition, " +
      "createdAt=$createdAt, " +
      "updatedAt=$updatedAt, " +
      "queuedAt=$queuedAt, " +
      "queuedOrder=$queuedOrder, " +
      "startedAt=$startedAt, " +
      "completedAt=$completedAt, " +
      "failReason=$failReason, " +
      "isMigrated=$isMigrated, " +
      "useExternalSubtitles=$useExternalSubtitles, " +
      "subtitles=$subtitles, " +
      "rating=$rating)"
  }


}

/** A download that belongs to a media besides its main one; [code] ends its download id. */
data class ExtraDownload(val code: String, val url: String?)
