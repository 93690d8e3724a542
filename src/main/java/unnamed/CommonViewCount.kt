/*
 * Carries hour, day, week and total view counts plus three Long noParse counterparts, filled by
 * Gson under the JsonKey names. Any field may be null and is compared and hashed as it stands.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

class CommonViewCount {
	@JsonKey("hour")
	private var hour: Int? = null
	@JsonKey("day")
	private var day: Int? = null
	@JsonKey("week")
	private var week: Int? = null
	@JsonKey("total")
	private var total: Int? = null
	@JsonKey("noParseHour")
	private var noParseHour: Long? = null
	@JsonKey("noParseDay")
	private var noParseDay: Long? = null
	@JsonKey("noParseWeek")
	private var noParseWeek: Long? = null

	/**
	 * Hashes fields in alphabetical order, day first and week last, with null counted as 0 and a
	 * multiply by 31 between fields; with only week = 5 set, the result is 5.
	 */
	override fun hashCode(): Int = (
			((((((day?.hashCode() ?: 0) * 31
					+ (hour?.hashCode() ?: 0)) * 31
					+ (noParseDay?.hashCode() ?: 0)) * 31
					+ (noParseHour?.hashCode() ?: 0)) * 31
					+ (noParseWeek?.hashCode() ?: 0)) * 31
					+ (total?.hashCode() ?: 0)) * 31
					+ (week?.hashCode() ?: 0))

	/**
	 * Compares the same seven fields as hashCode, so equal instances always share a hash.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is CommonViewCount) {
			return false
		}
		if (day != other.day) {
			return false
		}
		if (hour != other.hour) {
			return false
		}
		if (noParseDay != other.noParseDay) {
			return false
		}
		if (noParseHour != other.noParseHour) {
			return false
		}
		if (noParseWeek != other.noParseWeek) {
			return false
		}
		if (total != other.total) {
			return false
		}
		if (week != other.week) {
			return false
		}
		return true
	}

	override fun toString(): String = ("CommonViewCount(day=" + day + ", hour=" + hour + ", noParseDay=" + noParseDay +
			", noParseHour=" + noParseHour + ", noParseWeek=" + noParseWeek + ", total=" + total + ", week=" + week + ")")
}
