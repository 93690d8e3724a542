/*
 * Fills mutable maps of analytics event parameters from content, ranking and playback models,
 * turning each value into a form the log accepts. The put methods write fixed keys through
 * putParamValue, which turns null or empty input into "NONE", upper-cases strings on request,
 * writes Booleans as "TRUE" or "FALSE" and joins lists into comma-separated text. Rank integers go
 * through putIntOrDefault and default to -1. putRankingLogParams writes a shared block of keys,
 * then keys chosen by the model's subtype, and removes excluded keys last. A later write to a key
 * replaces an earlier one, so callers can layer these methods on one map.
 */
package unnamed

import java.util.Locale

object AnalyticsParams {

    /**
     * Keys of the search fields and the extra click fields. Each one is a key that
     * putRankingLogParams can write, yet none of them is in defaultParams.
     */
    val searchParamKeys = ArrayUtils.setOf(
        arrayOf("band_rank_displayed", "clk_keyword", "clk_sch_sr", "sch_type", "sch_funnel", "sch_keyword", "sch_keyword_set_name", "sch_model", "sch_rec_model", "sch_collection")
    )

    /**
     * Fallback value for each common ranking-log key. It is "NONE" for text and -1 for the
     * band_rank and clk_rank integers, which are the same values putParamValue and putIntOrDefault
     * write when a field is missing.
     */
    val defaultParams = MapBuilders.mapOf(
        arrayOf(
            Pair("menu_referrer", "NONE"),
            Pair("event_type", "NONE"),
            Pair("is_more", "NONE"),
            Pair("banner_code", "NONE"),
            Pair("banner_is_manual", "NONE"),
            Pair("band_type", "NONE"),
            Pair("band_rank", -1),
            Pair("clk_rank", -1),
            Pair("clk_code", "NONE"),
            Pair("clk_title", "NONE"),
            Pair("clk_banner_code", "NONE"),
            Pair("band_name", "NONE"),
            Pair("band_code", "NONE"),
            Pair("content_type", "NONE"),
            Pair("media_type", "NONE"),
            Pair("band_model", "NONE"),
            Pair("abtest_group", "NONE"),
            Pair("section_order", "NONE"),
            Pair("menu_name", "NONE"),
            Pair("menu_order", "NONE"),
            Pair("category_name", "NONE"),
            Pair("category_order", "NONE"),
            Pair("view_type", "NONE"),
            Pair("is_from_webview", "NONE"),
            Pair("clk_link_url", "NONE"),
            Pair("service_type", "NONE"),
            Pair("shorts_category", "NONE"),
            Pair("represent_media_code", "NONE"),
            Pair("represent_genre_code", "NONE"),
            Pair("media_code_list", "NONE"),
            Pair("contents_pricing_type", "NONE")
        )
    )

    /**
     * Keeps, in order, the items that are non-null and whose toString() is not empty. It returns
     * null both for a null list and when nothing is kept, so callers treat both cases as "NONE".
     * Example: [null, "", "a", 3] gives ["a", 3], and [null, ""] gives null.
     */
    fun nonEmptyOrNull(list: List<*>?): ArrayList<Any?>? {
        if (list == null) return null
        val filtered = ArrayList<Any?>()
        for (item in list) {
            if (item != null && item.toString().isNotEmpty()) {
                filtered.add(item)
            }
        }

        if (filtered.isEmpty()) return null
        return filtered
    }

    /**
     * Writes the playback fields under the mediatype, code and related_code keys. putMediaParams
     * writes the same fields as media_type and media_code and has no related_code. Only
     * content_type is upper-cased.
     */
    fun putProgramParams(params: LinkedHashMap<String, Any?>, content: EventContent) {
        putParamValue(params, "mediatype", content.mediaType, false)
        putParamValue(params, "channel_code", content.channelCode, false)
        putParamValue(params, "channel_name", content.channelName, false)
        putParamValue(params, "program_code", content.programCode, false)
        putParamValue(params, "program_name", content.programName, false)
        putParamValue(params, "code", content.mediaCode, false)
        putParamValue(params, "ctgr_code", content.categoryCode, false)
        putParamValue(params, "ctgr_name", content.categoryName, false)
        putParamValue(params, "content_type", content.contentType, true)
        putParamValue(params, "clip_type", content.mediaClipType, false)
        putParamValue(params, "related_code", content.relatedMediaCode, false)
    }

    /**
     * A null rank becomes the number -1 rather than "NONE", so rank keys keep a numeric value.
     */
    fun putIntOrDefault(params: MutableMap<String, Any?>, key: String, value: Int?) {
        params[key] = value ?: -1
    }

    fun putParam(params: MutableMap<String, Any?>, key: String, value: Any?) {
        putParamValue(params, key, value, false)
    }

    // Empty values become "NONE"; strings may be upper-cased, booleans are upper-cased, lists are joined.
    fun putParamValue(params: MutableMap<String, Any?>, key: String, value: Any?, uppercase: Boolean) {
        // The branches are tried in order, so "" is caught before the String branch and becomes
        // "NONE", while text made only of spaces is kept as it is. The uppercase flag applies only
        // to strings and list items, but a Boolean is always upper-cased: false gives "FALSE".
        // Numbers and other types are stored unchanged.
        var resolved: Any? = when {
            value == null || value == "" -> "NONE"
            value is String -> {
                if (uppercase) {
                    value.uppercase(Locale.ROOT)
                } else {
                    value
                }
            }
            value is Boolean -> value.toString().uppercase(Locale.ROOT)
            value is List<*> -> {
                val nonEmpty = nonEmptyOrNull(value)
                if (nonEmpty != null) {
                    // Commas inside an item are removed so that the joined text splits back into
                    // the same number of items. Example with uppercase set: ["a,b", null, "c"]
                    // gives "AB,C".
                    nonEmpty.joinToString(",") { item -> item.toString().replace(",", "").let { if (uppercase) it.uppercase(Locale.ROOT) else it } }
                } else {
                    "NONE"
                }
            }
            else -> value
        }
        // Any earlier value under key is replaced.
        params[key] = resolved
    }

    /**
     * Joins the list the same way as the list case of putParamValue, but never upper-cases it.
     * ["x,y", "z"] gives "xy,z". A null list, or one holding only null or empty items, gives
     * "NONE".
     */
    fun putListParam(params: LinkedHashMap<String, Any?>, key: String, list: List<*>?) {
        params[key] = nonEmptyOrNull(list)?.let { nonEmptyList ->
            nonEmptyList.joinToString(",") { item -> item.toString().replace(",", "") }
        } ?: "NONE"
    }

    fun putUpperParam(params: MutableMap<String, Any?>, key: String, value: Any?) {
        putParamValue(params, key, value, true)
    }

    fun putMediaParams(params: LinkedHashMap<String, Any?>, content: EventContent) {
        putParamValue(params, "media_type", content.mediaType, false)
        putParamValue(params, "channel_code", content.channelCode, false)
        putParamValue(params, "channel_name", content.channelName, false)
        putParamValue(params, "program_code", content.programCode, false)
        putParamValue(params, "program_name", content.programName, false)
        putParamValue(params, "media_code", content.mediaCode, false)
        putParamValue(params, "ctgr_code", content.categoryCode, false)
        putParamValue(params, "ctgr_name", content.categoryName, false)
        putParamValue(params, "content_type", content.contentType, true)
        putParamValue(params, "clip_type", content.mediaClipType, false)
    }

    /**
     * Writes the common ranking-log keys, then the keys of the model's subtype, then removes every
     * key named in excludeFields. A model that is neither ContentDetailModel nor RemoteConfig
     * throws NoWhenBranchMatchedException after the common keys are already in params, which
     * leaves the map partly filled.
     */
    fun putRankingLogParams(params: LinkedHashMap<String, Any?>, model: ContentProperties, excludeFields: Set<String>) {
        putParamValue(params, "menu_referrer", model.menuReferrer, true)
        // When eventType is null its code is null too, so the key is written as "NONE".
        putParamValue(params, "event_type", model.eventType?.code, true)
        putParamValue(params, "is_more", model.isMore, true)
        putParamValue(params, "banner_code", model.bannerCode, true)
        putParamValue(params, "banner_is_manual", model.bannerIsManual, true)
        putParamValue(params, "band_type", model.bandType, true)
        // band_rank and band_rank_displayed go through putIntOrDefault, so a missing rank is -1
        // here and not "NONE".
        putIntOrDefault(params, "band_rank", model.bandRank)
        putIntOrDefault(params, "band_rank_displayed", model.bandRankDisplayed)
        putParamValue(params, "band_name", model.bandName, true)
        putParamValue(params, "band_code", model.bandCode, false)
        putParamValue(params, "content_type", model.contentType, true)
        putParamValue(params, "media_type", model.mediaType, true)
        putParamValue(params, "band_model", model.bandModel, false)
        putParamValue(params, "abtest_group", model.abtestGroup, false)
        putParamValue(params, "section_order", model.sectionOrder, false)
        putParamValue(params, "menu_name", model.menuName, true)
        putParamValue(params, "menu_order", model.menuOrder, false)
        putParamValue(params, "category_name", model.categoryName, true)
        putParamValue(params, "category_order", model.categoryOrder, false)
        putParamValue(params, "view_type", model.viewType, true)
        putParamValue(params, "sch_type", model.schType, true)
        putParamValue(params, "sch_funnel", model.schFunnel, true)
        putParamValue(params, "sch_keyword", model.schKeyword, false)
        putParamValue(params, "sch_keyword_set_name", model.schKeywordSetName, false)
        putParamValue(params, "sch_model", model.schModel, false)
        putParamValue(params, "sch_rec_model", model.schRecModel, false)
        putParamValue(params, "sch_collection", model.schCollection, false)
        putParamValue(params, "is_from_webview", model.isFromWebview, true)
        putParamValue(params, "service_type", model.serviceType, true)
        putParamValue(params, "shorts_category", model.shortsCategory, true)
        putParamValue(params, "represent_media_code", model.representMediaCode, true)
        putParamValue(params, "represent_genre_code", model.representGenreCode, true)
        putParamValue(params, "media_code_list", model.mediaCodeList, true)
        when (model) {
            is ContentDetailModel -> {
                putParamValue(params, "imp_ranks", model.promotions, false)
                putParamValue(params, "imp_codes", model.ratings, true)
                putListParam(params, "imp_titles", model.genres)
                putParamValue(params, "imp_banner_codes", model.cast, true)
                putListParam(params, "imp_keywords", model.directors)
                putParamValue(params, "imp_sch_srs", model.writers, false)
                putParamValue(params, "imp_link_urls", model.videos, false)
                putParamValue(params, "contents_pricing_type", model.images, true)
                // curtaincall_type and is_first_impression are written only when their field is
                // non-null. For a null field the key stays absent, or keeps any value the map
                // already had, instead of becoming "NONE".
                if (model.copyright != null) {
                    putParamValue(params, "curtaincall_type", model.copyright, true)
                }
                if (model.isAdult != null) {
                    putParamValue(params, "is_first_impression", model.isAdult, false)
                }
                putParamValue(params, "contents_consume_type", model.reviews, true)
            }
            is RemoteConfig -> {
                // clk_rank uses the -1 default like band_rank, while the other click keys follow
                // the usual "NONE" rule.
                putIntOrDefault(params, "clk_rank", model.count)
                putParamValue(params, "clk_code", model.title, true)
                putParamValue(params, "clk_title", model.subtitle, false)
                putParamValue(params, "clk_banner_code", model.imageUrl, false)
                putParamValue(params, "clk_keyword", model.linkUrl, false)
                putParamValue(params, "clk_sch_sr", model.label, false)
                putParamValue(params, "clk_link_url", model.description, false)
                putParamValue(params, "contents_pricing_type", model.code, true)
                putParamValue(params, "contents_consume_type", model.token, true)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        // Removal runs after all writes, so an excluded key is gone whether it came from the
        // common block, from a subtype branch or was in params before the call. Names that are not
        // present are ignored.
        for (key in excludeFields) {
            params.remove(key)
        }
    }

    /**
     * Same as putRankingLogParams with nothing excluded.
     */
    fun putLogParams(params: LinkedHashMap<String, Any?>, model: ContentProperties) {
        putRankingLogParams(params, model, emptySet())
    }

    /**
     * Writes the home and shorts playback keys. Nullable strings passed with ?: "" still end up as
     * "NONE", because putParamValue treats "" like null.
     */
    fun putHomeParams(params: MutableMap<String, Any?>, properties: UnifiedPlayProperties) {
        putParamValue(params, "home_type", properties.homeType, false)
        putParamValue(params, "media_type", properties.mediaType, true)
        putParamValue(params, "channel_code", properties.channelCode, true)
        putParamValue(params, "channel_name", properties.channelName ?: "", false)
        putParamValue(params, "program_code", properties.programCode, true)
        putParamValue(params, "media_code", properties.mediaCode, true)
        putParamValue(params, "program_title", properties.programTitle, false)
        putParamValue(params, "genre_code", properties.genreCode, true)
        putParamValue(params, "genre_name", properties.genreName ?: "", false)
        putParamValue(params, "clip_type", properties.clipType ?: "", true)
        // band_rank, shorts_group_cnt and shorts_group_order are stored raw, without the -1 or
        // "NONE" default, so whatever value the properties hold goes into the map unchanged.
        params["band_rank"] = properties.bandRank
        putParamValue(params, "shorts_category", properties.shortsCategory, true)
        putParamValue(params, "represent_program_code", properties.representProgramCode, true)
        putParamValue(params, "represent_genre_code", properties.representGenreCode, true)
        putParamValue(params, "represent_channel_code", properties.representChannelCode, true)
        putParamValue(params, "related_program_code_list", properties.relatedProgramCodeList, true)
        putParamValue(params, "shorts_group_code", properties.groupCode, true)
        params["shorts_group_cnt"] = properties.shortsGroupCnt
        params["shorts_group_order"] = properties.shortsGroupOrder
        // product and band_code are always "NONE" here, because the value passed is a fixed empty
        // string.
        putParamValue(params, "product", "", false)
        putParamValue(params, "band_code", "", false)
        putParamValue(params, "band_model", properties.bandModel, false)
        putParamValue(params, "abtest_group", properties.abtestGroup, false)
        putParamValue(params, "default_yn", properties.defaultYn ?: "", true)
        putParamValue(params, "contents_pricing_type", properties.contentsPricingType, true)
        putParamValue(params, "contents_consume_type", properties.contentsConsumeType, true)
        putParamValue(params, "source_page_type", properties.sourcePageType, true)
        putParamValue(params, "service_type", properties.serviceType, true)
        putParamValue(params, "source_band_code", properties.sourceBandCode, true)
    }
}

/** A yes/no event parameter: "Y" for true, "N" otherwise. */
fun booleanParameterValue(value: Boolean?): String = if (value == true) "Y" else "N"
