/*
 * Defines the kinds of home band that Gson reads from JSON strings through the c_2 annotation.
 * Each kind carries a distinct integer viewType, numbered 0 to 17 in declaration order. Two
 * derived flags classify bands whose "more" content is live or uses horizontal thumbnails, and a
 * lookup finds a kind by its name.
 */
package com.ralromex.domain.home.type

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
enum class BandType(val viewType:Int) {
    @c_2("VOD_BASIC")
    VOD_BASIC(0),

    @c_2("VOD_BASIC_RANKING")
    VOD_BASIC_RANKING(1),

    @c_2("VOD_BASIC_ORIGINAL")
    VOD_BASIC_ORIGINAL(2),

    @c_2("VOD_BASIC_CONTENT")
    VOD_BASIC_CONTENT(3),

    @c_2("VOD_SPECIAL_BUTTON")
    VOD_SPECIAL_BUTTON(4),

    @c_2("VOD_EPISODE")
    VOD_EPISODE(5),

    @c_2("VOD_CATEGORY")
    VOD_CATEGORY(6),

    @c_2("LIVE_BASIC")
    LIVE_BASIC(7),

    @c_2("LIVE_RANKING")
    LIVE_RANKING(8),

    @c_2("LIVE_ONAIR")
    LIVE_ONAIR(9),

    @c_2("BANNER_MAIN")
    BANNER_MAIN(10),

    @c_2("BANNER_LINE")
    BANNER_LINE(11),

    @c_2("EVENT")
    EVENT(12),

    @c_2("NOTICE")
    NOTICE(13),

    @c_2("VOD_LASTS")
    VOD_LASTS(14),

    @c_2("VOD_BASIC_MULTI")
    VOD_BASIC_MULTI(15),
    @c_2("VOD_BASIC_SPECIAL")
    VOD_BASIC_SPECIAL(16),
    FOOTER(17),
    ;
    val isMoreBandContentHorizontalThumbnail: Boolean
        get() = when (this) {
            VOD_EPISODE,
            LIVE_BASIC,
            LIVE_RANKING,
            LIVE_ONAIR,
            -> true
            else -> false
        }

    /**
     * Narrower than the thumbnail flag: LIVE_RANKING counts as horizontal-thumbnail but not as
     * live content.
     */
    val isMoreBandContentLiveContent: Boolean
        get() = when (this) {
            LIVE_BASIC,
            LIVE_ONAIR,
            -> true
            else -> false
        }

    companion object{
        /**
         * Matches the constant name exactly and case-sensitively, so "vod_basic" returns null. Any
         * unknown string yields null instead of throwing as valueOf would.
         */
        fun findByName(bandType: String): BandType? = values().find { bandType == it.name }
    }
}
