/*
 * Request body with screen, subtitle and audio codes plus a fixed osCode. @JsonKey gives some
 * fields serialized names that differ from the property names: subtitleCode becomes "code" and
 * audioCode becomes "audio_code".
 */
package unnamed

data class SubtitleLanguageRequest(
    @JsonKey("screenCode") private val screenCode: String,
    @JsonKey("code") private val subtitleCode: String,
    @JsonKey("audio_code") private val audioCode: String,
) {
    @JsonKey("osCode")
    private val osCode: String = "CSOD0200"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtitleLanguageRequest) return false
        if (screenCode != other.screenCode) return false
        if (osCode != other.osCode) return false
        if (subtitleCode != other.subtitleCode) return false
        if (audioCode != other.audioCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = screenCode.hashCode()
        result = 31 * result + osCode.hashCode()
        result = 31 * result + subtitleCode.hashCode()
        result = 31 * result + audioCode.hashCode()
        return result
    }

    override fun toString(): String =
        "SubtitleLanguageRequest(screenCode=$screenCode, osCode=$osCode, subtitleCode=$subtitleCode, audioCode=$audioCode)"
}
