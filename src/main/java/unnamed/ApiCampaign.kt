/*
 * Describes a poll campaign as Gson reads it from JSON, mapping each key onto a tree of nested
 * data classes. A campaign holds a theme and a poll, the theme holds an information block, and the
 * poll holds its options, each with its own metadata. Nearly every field is nullable, so missing
 * keys arrive as null. Each class supplies its own labelled toString, which prints nested objects
 * through their own overrides.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ralromex.core.data.remote.model.Bonus

/**
 * Any of the three parts is null when the JSON omits it, so callers must check each one before
 * use.
 */
data class ApiCampaign(
    @SerializedName("context_code") val contextCode: String?,
    @SerializedName("theme") val theme: Theme?,
    @SerializedName("poll") val poll: Poll?
) {
    override fun toString(): String {
        return "PollDetailResponse(contextCode=$contextCode, theme=$theme, poll=$poll)"
    }

    /**
     * 투표 테마(이벤트 배경/제목) 정보.
     */
    data class Theme(
        @SerializedName("id") val id: Long,
        @SerializedName("banner_url") val bannerUrl: String?,
        @SerializedName("notice") val notice: String?,
        @SerializedName("title1") val title1: String?,
        @SerializedName("title2") val title2: String?,
        @SerializedName("title1Color") val title1Color: String?,
        @SerializedName("backgroundColor") val backgroundColor: String?,
        @SerializedName("information") val information: ThemeInformation?
    ) {
        /**
         * Holds a heading and a list of text lines; items can be null as well as empty, so both
         * cases need handling.
         */
        data class ThemeInformation(
            @SerializedName("title") val title: String?,
            @SerializedName("items") val items: List<String>?
        ) {
            override fun toString(): String {
                return "Information(title=$title, items=$items)"
            }
        }
    }

    /**
     * The id is a non-null Long, so Gson leaves it at 0 when the key is missing. In the untyped
     * metadata map, Gson by default turns JSON numbers into Double. starts_at and ends_at stay
     * unparsed strings.
     */
    data class Poll(
        @SerializedName("id") val id: Long,
        @SerializedName("selection_type") val selectionType: String?,
        @SerializedName("max_selections") val maxSelections: Int?,
        @SerializedName("target_audience") val targetAudience: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("starts_at") val startsAt: String?,
        @SerializedName("ends_at") val endsAt: String?,
        @SerializedName("metadata") val metadata: Map<String, Any>?,
        @SerializedName("options") val options: List<PollOption>?,
        @SerializedName("user_vote") val userVote: Bonus?,
        @SerializedName("results_call_policy") val resultsCallPolicy: String?
    ) {
        /**
         * 투표 옵션 1건.
         * - metadata는 소제목/포인트 컬러 등 확장 정보.
         */
        data class PollOption(
            @SerializedName("id") val id: Long,
            @SerializedName("label") val label: String?,
            @SerializedName("image_url") val imageUrl: String?,
            @SerializedName("display_order") val displayOrder: Int?,
            @SerializedName("landing_url") val landingUrl: String?,
            @SerializedName("metadata") val metadata: PollOptionMetadata?,
            @SerializedName("image_watch_grade") val imageWatchGrade: String?
        ) {
            override fun toString(): String {
                return "Option(id=$id, label=$label, imageUrl=$imageUrl, displayOrder=$displayOrder, " +
                    "landingUrl=$landingUrl, metadata=$metadata, imageWatchGrade=$imageWatchGrade)"
            }

            /**
             * All three fields are optional strings, so both a missing metadata object and one
             * with null fields can occur.
             */
            data class PollOptionMetadata(
                @SerializedName("subtitle") val subtitle: String?,
                @SerializedName("accent_color") val accentColor: String?,
                @SerializedName("shorts_code") val shortsCode: String?
            ) {
                override fun toString(): String {
                    return "Metadata(subtitle=$subtitle, accentColor=$accentColor, shortsCode=$shortsCode)"
                }
            }

        }
    }
}
