/*
 * Holds one program record parsed from JSON. Each property is bound to a snake_case key through
 * @SerializedName, so Gson matches keys by those strings and not by the Kotlin property names.
 * Every property is nullable and defaults to null, so a key missing from the payload leaves its
 * property null, and readers must null-check each one. Nested objects such as the names, images,
 * story and synopsis use their own types and are parsed recursively.
 */
package unnamed

data class CommonProgram(
        @SerializedName("actor") val actor: List<String>? = null,
        @SerializedName("adult_yn") val adultYn: String? = null,
        @SerializedName("broad_dt") val broadDt: String? = null,
        @SerializedName("broad_end_dt") val broadEndDt: String? = null,
        @SerializedName("broad_hour") val broadHour: String? = null,
        @SerializedName("broad_minu") val broadMinu: String? = null,
        @SerializedName("broad_state") val broadState: String? = null,
        @SerializedName("broad_week") val broadWeek: String? = null,
        @SerializedName("category1_code") val category1Code: String? = null,
        @SerializedName("category1_name") val category1Name: CategoryName? = null,
        @SerializedName("category2_code") val category2Code: String? = null,
        @SerializedName("category2_name") val category2Name: CategoryName? = null,
        @SerializedName("channel_code") val channelCode: String? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("director") val director: List<String>? = null,
        @SerializedName("display_category1") val displayCategory1: List<String>? = null,
        @SerializedName("display_category2") val displayCategory2: List<String>? = null,
        @SerializedName("enm_code") val enmCode: String? = null,
        @SerializedName("episode_sort") val episodeSort: Int? = null,
        @SerializedName("fan_yn") val fanYn: String? = null,
        @SerializedName("grade_code") val gradeCode: String? = null,
        @SerializedName("id") val id: Any? = null,
        @SerializedName("image") val image: List<CommonImage>? = null,
        @SerializedName("keywords1") val keywords1: Any? = null,
        @SerializedName("keywords2") val keywords2: Any? = null,
        @SerializedName("name") val name: MovieName? = null,
        @SerializedName("pgm_home_m_url") val pgmHomeMUrl: String? = null,
        @SerializedName("pgm_home_url") val pgmHomeUrl: String? = null,
        @SerializedName("product_country") val productCountry: String? = null,
        @SerializedName("product_year") val productYear: Int? = null,
        @SerializedName("production") val production: String? = null,
        @SerializedName("quickup_yn") val quickupYn: String? = null,
        @SerializedName("script") val script: String? = null,
        @SerializedName("season_etc_vod_yn") val seasonEtcVodYn: String? = null,
        @SerializedName("season_pgm_code") val seasonPgmCode: String? = null,
        @SerializedName("season_pgm_no") val seasonPgmNo: String? = null,
        @SerializedName("series_code") val seriesCode: String? = null,
        @SerializedName("smr_program_code") val smrProgramCode: String? = null,
        @SerializedName("story") val story: Story? = null,
        @SerializedName("stream_meta_info") val streamMetaInfo: String? = null,
        @SerializedName("sub_info_list") val subInfoList: List<Any>? = null,
        @SerializedName("synopsis") val synopsis: ProgramSynopsis? = null,
        @SerializedName("tving_exclusive_yn") val tvingExclusiveYn: String? = null,
        @SerializedName("tving_original_yn") val tvingOriginalYn: String? = null,
        @SerializedName("free_yn") val freeYn: String? = null
)
