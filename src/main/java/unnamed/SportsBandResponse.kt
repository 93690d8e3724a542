package unnamed

/**
 * 스포츠밴드 응답 전문.
 * @property bands 밴드 정보.
 * @property sportsType 스포츠 종목.
 */
class SportsBandResponse {

	@JsonKey("bands")
	val bands: List<SportsBand>? = null

	@JsonKey("sportsType")
	val sportsType: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SportsBandResponse) return false

		// Comparing the lists compares their SportsBand elements through SportsBand.equals.
		if (bands != other.bands) return false
		if (sportsType != other.sportsType) return false

		return true
	}

	/**
	 * A null bands hashes as 0, consistent with equals, which accepts null.
	 */
	override fun hashCode(): Int {
		var result = bands?.hashCode() ?: 0
		result = 31 * result + (sportsType?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "SportsBandResponse(bands=$bands, sportsType=$sportsType)"
	}

	/**
	 * 밴드(리그) 정보 전문.
	 * @property bandType 밴드(리그) id.
	 * @property bandName 스포츠밴드 타이틀.
	 * @property moreUrl 더보기 영역시 링크.
	 * @property items 스포츠밴드 아이템 정보.
	 * @property gameDateTime 경기예정일시.
	 */
    class SportsBand {
        @JsonKey("bandType")
        val bandType: String? = null

        @JsonKey("bandName")
        val bandName: String? = null

        @JsonKey("moreUrl")
        val moreUrl: String? = null

        @JsonKey("items")
        val items: List<SportsBandItemResponse>? = null

        @JsonKey("gameDateTime")
        val gameDateTime: Long? = null

		/**
		 * Equality covers all five fields, including the nested item list.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is SportsBand) return false

			if (bandType != other.bandType) return false
			if (bandName != other.bandName) return false
			if (moreUrl != other.moreUrl) return false
			if (items != other.items) return false
			if (gameDateTime != other.gameDateTime) return false

			return true
		}

		override fun hashCode(): Int {
			var result = bandType?.hashCode() ?: 0
			result = 31 * result + (bandName?.hashCode() ?: 0)
			result = 31 * result + (moreUrl?.hashCode() ?: 0)
			result = 31 * result + (items?.hashCode() ?: 0)
			result = 31 * result + (gameDateTime?.hashCode() ?: 0)
			return result
		}

		/**
		 * The text reads "SportsBandListResponse" and "baneName", so log searches for "SportsBand"
		 * or "bandName" will not match it.
		 */
		override fun toString(): String {
			return "SportsBandListResponse(" +
				"bandType=$bandType, " +
				"baneName=$bandName, " +
				"moreUrl=$moreUrl, " +
				"items=$items, " +
				"gameDateTime=$gameDateTime" +
				")"
		}
	}
}
