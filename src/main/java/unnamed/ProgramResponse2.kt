/*
 * Holds one program record read from named JSON fields, each field nullable and given a default,
 * and converts it to the smaller Program2 model. Only the images, the code, the program name, the
 * first category's code and name, and three Y/N flags carry over. The remaining fields are kept
 * only on this response and in its toString text, which is written out by hand over every field.
 */
package unnamed

/**
 * These defaults apply when a field is omitted at construction. Y/N flags default to "N" where a
 * default is given, codes and names to an empty string or null, counts and the year to 0, and most
 * lists to empty, while keywords1, keywords2, the series and channel codes and all broadcast
 * fields default to null.
 */
data class ProgramResponse2(
    @JsonField("id") val id: String? = null,
    @JsonField("code") val code: String? = "",
    @JsonField("name") val name: LocalizedText2? = null,
    @JsonField("category1_code") val category1Code: String? = "",
    @JsonField("category1_name") val category1Name: LocalizedText2? = null,
    @JsonField("category2_code") val category2Code: String? = "",
    @JsonField("category2_name") val category2Name: LocalizedText2? = null,
    @JsonField("product_year") val productYear: Int? = 0,
    @JsonField("product_country") val productCountry: String? = "",
    @JsonField("production") val production: String? = null,
    @JsonField("director") val director: List<String>? = emptyList(),
    @JsonField("actor") val actor: List<String>? = emptyList(),
    @JsonField("synopsis") val synopsis: LocalizedText2? = null,
    @JsonField("story") val story: LocalizedText2? = null,
    @JsonField("image") val images: List<ProgramImage>? = emptyList(),
    @JsonField("channel_code") val channelCode: String? = null,
    @JsonField("display_category1") val displayCategory1: List<String>? = emptyList(),
    @JsonField("display_category2") val displayCategory2: List<String>? = emptyList(),
    @JsonField("grade_code") val gradeCode: String? = "",
    @JsonField("adult_yn") val adultYn: String? = "N",
    @JsonField("series_code") val seriesCode: String? = null,
    @JsonField("keywords1") val keywords1: List<String>? = null,
    @JsonField("keywords2") val keywords2: List<String>? = null,
    @JsonField("fan_yn") val fanYn: String? = "N",
    @JsonField("enm_code") val enmCode: String? = null,
    @JsonField("pgm_home_url") val pgmHomeUrl: String? = null,
    @JsonField("pgm_home_m_url") val pgmHomeMUrl: String? = null,
    @JsonField("script") val script: String? = null,
    @JsonField("broad_state") val broadState: String? = null,
    @JsonField("broad_dt") val broadDt: String? = null,
    @JsonField("broad_end_dt") val broadEndDt: String? = null,
    @JsonField("broad_week") val broadWeek: String? = null,
    @JsonField("broad_hour") val broadHour: String? = null,
    @JsonField("broad_minu") val broadMinu: String? = null,
    @JsonField("sub_info_list") val subInfoList: Any? = null,
    @JsonField("smr_program_code") val smrProgramCode: String? = null,
    @JsonField("quickup_yn") val quickupYn: String? = null,
    @JsonField("season_pgm_code") val seasonPgmCode: String? = null,
    @JsonField("season_pgm_no") val seasonPgmNo: String? = null,
    @JsonField("season_etc_vod_yn") val seasonEtcVodYn: String? = null,
    @JsonField("tving_original_yn") val tvingOriginalYn: String? = "N",
    @JsonField("tving_exclusive_yn") val tvingExclusiveYn: String? = "N",
    @JsonField("stream_meta_info") val streamMetaInfo: String? = null,
    @JsonField("episode_sort") val episodeSort: Int? = 0,
    @JsonField("service_episode_count") val serviceEpisodeCount: Int? = 0,
    @JsonField("free_episode_count") val freeEpisodeCount: Int? = 0,
    @JsonField("free_yn") val freeYn: String? = "N",
) {
    // Every image is converted with the same movieId and invoker, and a null images list yields
    // null rather than an empty list. Each flag is true only when its text is "Y" in any case. For
    // example, "y" gives true, while "N", null or any other text gives false, because the nullable
    // equals returns false for a null receiver compared with "Y".
    fun toProgram(movieId: Int, invoker: ReferenceInvoker2): Program2 {
        // Names and category names become text through toText; a null LocalizedText2 stays null
        // instead of becoming empty text.
        return Program2(
            images = images?.map { it.toImage(movieId, invoker) },
            code = code,
            name = name?.toText(),
            category1Code = category1Code,
            category1Name = category1Name?.toText(),
            isTvingOriginal = tvingOriginalYn.equals("Y", ignoreCase = true),
            isTvingExclusive = tvingExclusiveYn.equals("Y", ignoreCase = true),
            isFree = freeYn.equals("Y", ignoreCase = true),
        )
    }

    // Describes itself under the name "ProgramResponse".
    override fun toString(): String =
        "ProgramResponse(id=$id, code=$code, name=$name, category1Code=$category1Code, " +
            "category1Name=$category1Name, category2Code=$category2Code, category2Name=$category2Name, " +
            "productYear=$productYear, productCountry=$productCountry, production=$production, " +
            "director=$director, actor=$actor, synopsis=$synopsis, story=$story, images=$images, " +
            "channelCode=$channelCode, displayCategory1=$displayCategory1, displayCategory2=$displayCategory2, " +
            "gradeCode=$gradeCode, adultYn=$adultYn, seriesCode=$seriesCode, keywords1=$keywords1, " +
            "keywords2=$keywords2, fanYn=$fanYn, enmCode=$enmCode, pgmHomeUrl=$pgmHomeUrl, " +
            "pgmHomeMUrl=$pgmHomeMUrl, script=$script, broadState=$broadState, broadDt=$broadDt, " +
            "broadEndDt=$broadEndDt, broadWeek=$broadWeek, broadHour=$broadHour, broadMinu=$broadMinu, " +
            "subInfoList=$subInfoList, smrProgramCode=$smrProgramCode, quickupYn=$quickupYn, " +
            "seasonPgmCode=$seasonPgmCode, seasonPgmNo=$seasonPgmNo, seasonEtcVodYn=$seasonEtcVodYn, " +
            "tvingOriginalYn=$tvingOriginalYn, tvingExclusiveYn=$tvingExclusiveYn, " +
            "streamMetaInfo=$streamMetaInfo, episodeSort=$episodeSort, " +
            "serviceEpisodeCount=$serviceEpisodeCount, freeEpisodeCount=$freeEpisodeCount, " +
            "freeYn=$freeYn)"
}
