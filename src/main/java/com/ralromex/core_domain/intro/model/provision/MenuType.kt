/*
 * Defines the menu categories, each pairing a type name with an event name, and parcels a constant
 * by writing its enum name and reading it back with valueOf. fromTypeName maps an incoming string
 * to a constant with a linear scan over entries and returns null when nothing matches.
 */
package com.ralromex.core_domain.intro.model.provision

import android.os.Parcel
import android.os.Parcelable

enum class MenuType(val typeName: String, val eventName: String): Parcelable{
    MY("MY", "my"),
    LOGO("LOGO", "logo"),
    HOME("HOME", "home"),
    LIVE("LIVE", "live"),
    /**
     * The event name "series" differs from the type name here, while the other entries use the
     * lowercase form of the type name.
     */
    VOD("VOD", "series"),
    MOVIE("MOVIE", "movie"),
    KBO("KBO", "kbo"),
    ENTERTAINMENT("ENTERTAINMENT", "entertainment"),
    DRAMA("DRAMA", "drama"),
    ANIMATION("ANIMATION", "animation"),
    NEWS("NEWS", "news"),
    SPORTS("SPORTS", "sports"),
    TV("TV", "tv"),
    CHANNEL("CHANNEL", "channel"),
    SHORTS("SHORTS", "shorts"),
    SEARCH("SEARCH", "search"),
    HISTORY("HISTORY", "history");


    companion object {
        fun fromTypeName(typeName: String): MenuType? =
            MenuType.entries.firstOrNull {
                it.typeName == typeName
            }

        @JvmField val CREATOR = MenuTypeCreator()
    }


    class MenuTypeCreator() : Parcelable.Creator<MenuType> {
        /**
         * valueOf throws IllegalArgumentException for a name no constant has, and !! throws on a
         * null string, so the parcel must hold exactly what writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<MenuType>(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
