package unnamed

/**
 * Outstream 광고Vo.
 * @property adSystem 광고시스템
 * @property adTitle 광고 제목
 * @property impression 광고Impression url
 * @property duration 광고 길이
 * @property trackingEvents 광고 추적Event url목록
 * @property videoClicks 광고 추적Click url목록
 * @property mediaFile 광고 비디오 url
 * @property thumbnailImage 광고 thumbnail이미지
 * @property backgroundImage 광고 background이미지
 * @property backgroundColor 광고 background색상
 */
class OutStreamAdVo(
	val adSystem: String?,
	val adTitle: String?,
	val impression: String?,
	val duration: String?,
	val trackingEvents: TrackingEvents?,
	val videoClicks: VideoClicks?,
	val mediaFile: String?,
	val thumbnailImage: String?,
	val backgroundImage: String?,
	val backgroundColor: String?,
) {

	/**
	 * All ten fields are nullable. Two nulls compare equal, and trackingEvents and videoClicks use
	 * their own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OutStreamAdVo) return false

		if (adSystem != other.adSystem) return false
		if (adTitle != other.adTitle) return false
		if (impression != other.impression) return false
		if (duration != other.duration) return false
		if (trackingEvents != other.trackingEvents) return false
		if (videoClicks != other.videoClicks) return false
		if (mediaFile != other.mediaFile) return false
		if (thumbnailImage != other.thumbnailImage) return false
		if (backgroundImage != other.backgroundImage) return false
		if (backgroundColor != other.backgroundColor) return false

		return true
	}

	/**
	 * A null field contributes 0, so an instance with every field null hashes to 0.
	 */
	override fun hashCode(): Int {
		var result = adSystem?.hashCode() ?: 0
		result = 31 * result + (adTitle?.hashCode() ?: 0)
		result = 31 * result + (impression?.hashCode() ?: 0)
		result = 31 * result + (duration?.hashCode() ?: 0)
		result = 31 * result + (trackingEvents?.hashCode() ?: 0)
		result = 31 * result + (videoClicks?.hashCode() ?: 0)
		result = 31 * result + (mediaFile?.hashCode() ?: 0)
		result = 31 * result + (thumbnailImage?.hashCode() ?: 0)
		result = 31 * result + (backgroundImage?.hashCode() ?: 0)
		result = 31 * result + (backgroundColor?.hashCode() ?: 0)
		return result
	}

	/**
	 * The output includes every URL field, so logging it exposes the impression and media URLs.
	 */
	override fun toString(): String {
		return "OutStreamAdVo(adSystem=$adSystem, adTitle=$adTitle, impression=$impression, duration=$duration, trackingEvents=$trackingEvents, videoClicks=$videoClicks, mediaFile=$mediaFile, thumbnailImage=$thumbnailImage, backgroundImage=$backgroundImage, backgroundColor=$backgroundColor)"
	}

}
