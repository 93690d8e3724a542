/*
 * Holds one episode's descriptive fields, all nullable, and gives it value semantics by hand:
 * equals and hashCode cover the same nine fields in the same order, so equal episodes always hash
 * alike, and toString prints each field by name. The second clip-type property only reads the
 * stored one, so both names always agree.
 */
package unnamed

class Episode(
    @JvmField val code: String?,
    @JvmField val name: String?,
    @JvmField val displayTitle: String?,
    @JvmField val synopsis: String?,
    @JvmField val broadcastDate: Int?,
    @JvmField val duration: Int?,
    @JvmField val frequency: Int?,
    @JvmField val pipCliptype: String?,
    @JvmField val freeYn: String?
) {
    /** The clip type under the name the episode list reads it by (C012 marks related content). */
    val pipClipType: String? get() = pipCliptype

    override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append("Episode(code=")
        stringBuilder.append(code)
        stringBuilder.append(", name=")
        stringBuilder.append(name)
        stringBuilder.append(", displayTitle=")
        stringBuilder.append(displayTitle)
        stringBuilder.append(", synopsis=")
        stringBuilder.append(synopsis)
        stringBuilder.append(", broadcastDate=")
        stringBuilder.append(broadcastDate)
        stringBuilder.append(", duration=")
        stringBuilder.append(duration)
        stringBuilder.append(", frequency=")
        stringBuilder.append(frequency)
        stringBuilder.append(", pipCliptype=")
        stringBuilder.append(pipCliptype)
        stringBuilder.append(", freeYn=")
        stringBuilder.append(freeYn)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

    override fun hashCode(): Int {
        // Each step adds a field's hash, or 0 for null, and then multiplies by 31; the last field
        // is added without a final multiply. An episode with every field null hashes to 0, and one
        // with only freeYn set hashes to freeYn's own hash.
        var result = (code?.hashCode() ?: 0) * 31
        result = (result + (name?.hashCode() ?: 0)) * 31
        result = (result + (displayTitle?.hashCode() ?: 0)) * 31
        result = (result + (synopsis?.hashCode() ?: 0)) * 31
        result = (result + (broadcastDate?.hashCode() ?: 0)) * 31
        result = (result + (duration?.hashCode() ?: 0)) * 31
        result = (result + (frequency?.hashCode() ?: 0)) * 31
        result = (result + (pipCliptype?.hashCode() ?: 0)) * 31
        return result + (freeYn?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        // The same instance short-circuits; otherwise a non-Episode is unequal, and fields are
        // compared one at a time with ==, which treats two nulls as equal, returning false at the
        // first difference.
        if (this === other) {
            return true
        }
        if (other !is Episode) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (displayTitle != other.displayTitle) {
            return false
        }
        if (synopsis != other.synopsis) {
            return false
        }
        if (broadcastDate != other.broadcastDate) {
            return false
        }
        if (duration != other.duration) {
            return false
        }
        if (frequency != other.frequency) {
            return false
        }
        if (pipCliptype != other.pipCliptype) {
            return false
        }
        if (freeYn != other.freeYn) {
            return false
        }
        return true
    }
}
