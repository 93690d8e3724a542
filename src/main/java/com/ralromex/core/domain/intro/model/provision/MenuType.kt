/*
 * Lists the menu types, each pairing an uppercase type name with a lowercase event name. The
 * companion looks an entry up from a string. Being Parcelable, a value can be passed between
 * components.
 */
package com.ralromex.core.domain.intro.model.provision

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MenuType(
    val typeName: String,
    val eventName: String
) : Parcelable {
    /** My */
    MY("MY", "my"),

    /** 로고 */
    LOGO("LOGO", "logo"),

    /** Home */
    HOME("HOME", "home"),

    /** LIVE */
    LIVE("LIVE", "live"),

    /** VOD */
    VOD("VOD", "series"),

    /** 영화 */
    MOVIE("MOVIE", "movie"),

    /** KBO */
    KBO("KBO", "kbo"),

    /** 예능 */
    ENTERTAINMENT("ENTERTAINMENT", "entertainment"),

    /** 드라마 */
    DRAMA("DRAMA", "drama"),

    /** 애니메이션 */
    ANIMATION("ANIMATION", "animation"),

    /** 뉴스 */
    NEWS("NEWS", "news"),

    /** 스포츠 */
    SPORTS("SPORTS", "sports"),

    /** TV */
    TV("TV", "tv"),

    /** 채널 */
    CHANNEL("CHANNEL", "channel"),

    /** 숏츠 */
    SHORTS("SHORTS", "shorts"),

    /** 검색 */
    SEARCH("SEARCH", "search"),

    /** 기록 */
    HISTORY("HISTORY", "history");

    companion object {
        /**
         * Exact, case-sensitive match on typeName only: "VOD" finds VOD, but "vod" or "series"
         * returns null.
         */
        fun findByTypeName(typeName: String): MenuType? {
            return entries.firstOrNull { it.typeName == typeName }
        }

        /**
         * Accepts either name, checked in declaration order, and the first match wins. For
         * example, "series" and "VOD" both give VOD, and an unknown string gives null.
         */
        fun findByTypeOrEventName(menu: String): MenuType? {
            return entries.firstOrNull { it.typeName == menu || it.eventName == menu }
        }
    }
}
