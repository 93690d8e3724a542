/*
 * Holds seven view-count values tagged with JsonKey names: four Int counts and three Long values
 * under noParse keys. Each starts at 0 and may be null, and equality, hashing and the string form
 * all cover every field.
 */
package unnamed

/**
 * 조회수 응답 전문
 * @property hour 시간별 조회수
 * @property day 당일 조회수
 * @property week 일주일 조회수
 * @property total 총 조회수
 */
class ViewCountResponse {
    @JsonKey("hour")
    private val hour: Int? = 0

    @JsonKey("day")
    private val day: Int? = 0

    @JsonKey("week")
    private val week: Int? = 0

    @JsonKey("total")
    private val total: Int? = 0

    @JsonKey("noParseDay")
    private val noParseDay: Long? = 0

    @JsonKey("noParseHour")
    private val noParseHour: Long? = 0

    @JsonKey("noParseWeek")
    private val noParseWeek: Long? = 0

    /**
     * Kotlin turns != on these nullable boxed values into equals calls, so two nulls match and a
     * null never matches 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewCountResponse) return false

        if (hour != other.hour) return false
        if (day != other.day) return false
        if (week != other.week) return false
        if (total != other.total) return false
        if (noParseDay != other.noParseDay) return false
        if (noParseHour != other.noParseHour) return false
        if (noParseWeek != other.noParseWeek) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode extension on nullable values yields 0 for null, so a null field does
        // not throw; a null and a 0 count hash the same yet stay unequal.
        var result = hour.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + week.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + noParseDay.hashCode()
        result = 31 * result + noParseHour.hashCode()
        result = 31 * result + noParseWeek.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewCountResponse(" +
            "hour=$hour" +
            ", day=$day" +
            ", week=$week" +
            ", total=$total" +
            ", noParseDay=$noParseDay" +
            ", noParseHour=$noParseHour" +
            ", noParseWeek=$noParseWeek" +
            ")"
    }
}
