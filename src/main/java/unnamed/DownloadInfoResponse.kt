/*
 * Models the JSON reply for a single download-info request, read through Gson's SerializedName
 * (imported as JsonName) so the Kotlin property names can differ from the wire keys. The top-level
 * response holds a result block, the content's catalogue data, an optional download block and the
 * bill (pricing/permission) block. The nested classes mirror the JSON nesting exactly, down to the
 * DRM license entries. Every constructor parameter has a default, so Kotlin generates a
 * no-argument constructor; Gson can use it, and keys missing from the JSON keep these defaults.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only download is nullable here; result, content and bill fall back to freshly built default
 * objects when their keys are absent.
 */
data class DownloadInfoResponse(
    @JsonName("result")
    val result: ResultInfo = ResultInfo(),

    @JsonName("content")
    val content: Content = Content(),

    @JsonName("download")
    val download: Download? = null,

    @JsonName("bill")
    val bill: Bill = Bill()
) {
    /**
     * The flag field download_yn is a String rather than a Boolean and defaults to "N";
     * maxResolution defaults to 0 when the key is missing.
     */
    data class Bill(
        @JsonName("period_type")
        val periodType: String = "",

        @JsonName("max_resolution")
        val maxResolution: Int = 0,

        @JsonName("download_yn")
        val isDownloadable: String = "N",

        @JsonName("down_auth_type")
        val chargeType: String = "",

        @JsonName("period")
        val period: String = "",

        @JsonName("prod_id")
        val prodId: String = "",
    )

    /**
     * Catalogue metadata for the item. String flags such as uhd_4k_yn and drm_yn default to "N",
     * and both poster lists stay null, not empty, when their keys are missing.
     */
    data class Content(
        @JsonName("code")
        val mediaCode: String = "",

        @JsonName("program_code")
        val programCode: String = "",

        @JsonName("vod_type")
        val vodType: String? = null,

        @JsonName("title")
        val title: String = "",

        @JsonName("episode_title")
        val episodeTitle: String = "",

        @JsonName("channel_code")
        val channelCode: String? = null,

        @JsonName("channel")
        val channelName: String? = null,

        @JsonName("category_code")
        val categoryCode: String? = null,

        @JsonName("category_name")
        val categoryName: String? = null,

        @JsonName("frequency")
        val frequency: Int = 0,

        @JsonName("duration")
        val duration: Long = 0,

        @JsonName("grade_code")
        val contentGradeCode: String = "",

        @JsonName("program_grade_code")
        val programGradeCode: String? = "",

        @JsonName("episode_sort")
        val episodeSort: Int = 0,

        @JsonName("uhd_4k_yn")
        val isUhd4k: String = "N",

        @JsonName("image")
        val defaultPosterImage: List<Image>? = null,

        @JsonName("episode_image")
        val episodePosterImage: List<Image>? = null,

        @JsonName("drm_yn")
        val isDrmContent: String = "N",

        @JsonName("episode_broad_dt")
        val broadcastDate: String? = "",
    ) {
        // One poster entry, pairing the url key with a code; the same shape serves both the image
        // and episode_image lists.
        data class Image(
            @JsonName("url")
            val imageUrl: String = "",

            @JsonName("code")
            val imageCode: String = ""
        )
    }

    /**
     * Absent, and therefore null, unless the JSON carries a download object. Unlike the other
     * flags, hasMultiAudios defaults to an empty string rather than "N", and the vtt key is mapped
     * to thumbnail.
     */
    data class Download(
        @JsonName("type")
        val contentType: String = "",

        @JsonName("expire_date")
        val expireDate: Long = 0L,

        @JsonName("file_size")
        val fileSize: Long = 0,

        @JsonName("playback")
        val playback: Playback = Playback(),

        @JsonName("audio_code")
        val audioCode: String? = "",

        @JsonName("vtt")
        val thumbnail: Thumbnail? = null,

        @JsonName("audios_yn")
        val hasMultiAudios: String = "",

        @JsonName("subtitles")
        val subtitles: List<Subtitle>? = null,

        @JsonName("quality")
        val qualities: List<Quality>? = null,

        @JsonName("rating_info")
        val ratingInfo: RatingInfoResponse? = null
    ) {
        /**
         * The non_drm key is read as a plain string and the drm key as an object; drmInfo defaults
         * to an empty Drm when the key is absent.
         */
        data class Playback (
            @JsonName("non_drm")
            val nonDrmInfo: String? = null,

            @JsonName("drm")
            val drmInfo: Drm? = Drm()
        ) {
            data class Drm(
                @JsonName("url")
                val url: String = "",

                @JsonName("license")
                val license: License? = null,

                @JsonName("playready")
                val playReady: String? = null,

                @JsonName("fairplay")
                val fairPlay: String? = null,

                @JsonName("widevine")
                val wideVine: String? = null
            ) {
                /**
                 * Holds the drm_license_data list, which is null rather than empty when the key is
                 * missing.
                 */
                data class License(
                    @JsonName("drm_license_data")
                    val drmLicenseData: List<DrmLicenseData>? = null,
                ) {
                    /**
                     * Each entry pairs a drm_type with a server URL and exactly one header
                     * key/value pair; all four fields are nullable.
                     */
                    data class DrmLicenseData(
                        @JsonName("drm_type")
                        val drmType: String? = null,

                        @JsonName("drm_server_url")
                        val drmServerUrl: String? = null,

                        @JsonName("drm_header_key")
                        val drmHeaderKey: String? = null,

                        @JsonName("drm_header_value")
                        val drmHeaderValue: String? = null
                    )
                }
            }
        }

        /**
         * The selected and active flags are Strings defaulting to "N".
         */
        data class Quality(
            @JsonName("code")
            val code: String = "",

            @JsonName("name")
            val name: String = "",

            @JsonName("selected")
            val isSelected: String = "N",

            @JsonName("active")
            val active: String = "N"
        )

        /**
         * Has the same code/name/selected shape as Quality, but carries a url instead of an active
         * flag.
         */
        data class Subtitle(
            @JsonName("code")
            val code: String = "",

            @JsonName("name")
            val name: String = "",

            @JsonName("selected")
            val isSelected: String = "N",

            @JsonName("url")
            val url: String = ""
        )
        /**
         * Maps vtt_path and vtt_img inside the vtt object; both default to empty strings.
         */
        data class Thumbnail(
            @JsonName("vtt_path")
            val vttUrl: String = "",

            @JsonName("vtt_img")
            val vttImageUrl: String = ""
        )
    }
}
