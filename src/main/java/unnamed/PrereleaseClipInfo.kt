/*
 * Holds a clip's code, duration, grade code, image, synopsis and title, filled from JSON through
 * the @JsonField bindings. There are getters for every field but duration, which is exposed only
 * through formatDuration. equals, hashCode and toString all cover the same six fields, so
 * instances with equal values, nulls included, compare equal.
 */
package unnamed

import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PrereleaseClipInfo {
    @JsonField(value = "code")
    private var code: String? = null

    @JsonField(value = "duration")
    private var duration: Int = 0

    @JsonField(value = "grade_code")
    private var gradeCode: String? = null

    @JsonField(value = "image")
    private var image: String? = null

    @JsonField(value = "synopsis")
    private var synopsis: String? = null

    @JsonField(value = "title")
    private var title: String? = null

    fun getCode(): String? {
        return this.code
    }

    fun getGradeCode(): String? {
        return this.gradeCode
    }

    fun getImage(): String? {
        return this.image
    }

    fun getSynopsis(): String? {
        return this.synopsis
    }

    fun getTitle(): String? {
        return this.title
    }

    /**
     * Strings compare by value, and two nulls count as equal; duration compares as a plain Int.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is PrereleaseClipInfo) {
            return false
        }
        val other = obj
        return if (this.code == other.code && this.title == other.title && this.duration == other.duration && this.image == other.image && this.gradeCode == other.gradeCode && this.synopsis == other.synopsis
        ) true else false
    }

    // Duration is stored in seconds and shown as mm:ss
    fun formatDuration(): String {
        // Example: 125 seconds gives 02:05. Minutes are not capped at 59, so 3725 seconds gives
        // 62:05.
        val total = this.duration.toDuration(DurationUnit.SECONDS)
        return total.toComponents { minutes, seconds, _ ->
            String.format(
                Locale.KOREA,
                "%02d:%02d",
                minutes,
                seconds
            )
        }
    }

    override fun hashCode(): Int {
        // A null code hashes as 0, in line with equals, which accepts two null codes.
        val codeTitleHash = HashUtils.combine((this.code?.hashCode() ?: 0) * 31, 31, this.title)
        return HashUtils.combine(
            HashUtils.combine(
                (codeTitleHash + this.duration) * 31, 31,
                this.image
            ), 31, this.gradeCode
        ) + (this.synopsis?.hashCode() ?: 0)
    }

    /**
     * Every field is printed, and null fields appear as the text null.
     */
    override fun toString(): String {
        return "PrereleaseClipInfoResponse(code=" + this.code + ", title=" + this.title + ", " +
                "duration=" + this.duration + ", image=" + this.image + ", gradeCode=" + this
            .gradeCode + ", " + "synopsis=" + this.synopsis + ")"
    }
}
