package unnamed

/**
 * 에피소드
 * @property mediaCode 영상 code
 * @property sequence 에피소드 회차
 * @property duration 에피소드 재생 시간
 * @property name 에피소드 명
 * @property displayTitle 에피소드 제목
 * @property synopsis 에피소드 설명
 * @property broadcastDate 에피소드 방영일시
 * @property thumbnail 에피소드 썸네일
 * @property isFree 무료 여부
 * @property isAdult 성인용 컨텐츠 유무
 */
class Episode2(
    val mediaCode: String,
    val sequence: Int,
    val duration: Int,
    val name: String,
    val displayTitle: String,
    val synopsis: String,
    val broadcastDate: Long,
    val thumbnail: String,
    val isFree: Boolean,
    val isAdult: Boolean,
) {
    /**
     * Every field takes part, so any difference, including synopsis or thumbnail text, makes two
     * episodes unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Episode2) return false

        if (mediaCode != other.mediaCode) return false
        if (sequence != other.sequence) return false
        if (duration != other.duration) return false
        if (name != other.name) return false
        if (displayTitle != other.displayTitle) return false
        if (synopsis != other.synopsis) return false
        if (broadcastDate != other.broadcastDate) return false
        if (thumbnail != other.thumbnail) return false
        if (isFree != other.isFree) return false
        if (isAdult != other.isAdult) return false

        return true
    }

    /**
     * Combines the same fields as equals in the same order with the usual multiplier of 31. Int
     * fields are added directly and may overflow, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = mediaCode.hashCode()
        result = 31 * result + sequence
        result = 31 * result + duration
        result = 31 * result + name.hashCode()
        result = 31 * result + displayTitle.hashCode()
        result = 31 * result + synopsis.hashCode()
        result = 31 * result + broadcastDate.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + isFree.hashCode()
        result = 31 * result + isAdult.hashCode()
        return result
    }

    /**
     * The label reads "Episode" rather than the class name, so log searches for "Episode2" will
     * not match it.
     */
    override fun toString(): String {
        return "Episode(" +
            "mediaCode=$mediaCode" +
            ", sequence=$sequence" +
            ", duration=$duration" +
            ", name=$name" +
            ", displayTitle=$displayTitle" +
            ", synopsis=$synopsis" +
            ", broadcastDate=$broadcastDate" +
            ", thumbnail=$thumbnail" +
            ", isFree=$isFree" +
            ", isAdult=$isAdult" +
            ")"
    }
}
