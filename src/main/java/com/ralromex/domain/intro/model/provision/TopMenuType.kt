/*
 * Lists top menu tabs, each pairing a server-side typeName with a lowercase eventName. Each tab is
 * parcelled as its constant name.
 */
package com.ralromex.domain.intro.model.provision

import android.os.Parcel
import android.os.Parcelable

enum class TopMenuType(val typeName: String, val eventName: String) : Parcelable {
    HOME("TOP_HOME", "home"),
    LIVE("TOP_LIVE", "live"),
    VOD("TOP_VOD", "series"),
    MOVIE("TOP_MOVIE", "movie"),
    KBO("TOP_KBO", "kbo"),
    ENTERTAINMENT("TOP_ENTERTAINMENT", "entertainment"),
    DRAMA("TOP_DRAMA", "drama"),
    ANIMATION("TOP_ANIMATION", "animation"),
    NEWS("TOP_NEWS", "news"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TopMenuType> {
        /**
         * Searches by typeName rather than by constant name, so "TOP_VOD" gives VOD while "VOD"
         * gives null.
         */
        fun findByTypeName(typeName: String): TopMenuType? = values().find { it.typeName == typeName }

        override fun createFromParcel(parcel: Parcel): TopMenuType {
            // valueOf throws IllegalArgumentException when the stored name matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TopMenuType?> {
            return arrayOfNulls(size)
        }
    }
}
