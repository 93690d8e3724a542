/*
 * Defines two uri kinds, WEB and API, and parcels each constant by its enum name, reading it back
 * with valueOf. fromUriTypeName maps an incoming string to a constant and returns null for
 * anything other than an exact, case-sensitive "WEB" or "API".
 */
package com.ralromex.core_domain.intro.model.provision

import android.os.Parcel
import android.os.Parcelable

enum class TopMenuUriType(private val uriTypeName: String): Parcelable{
WEB("WEB"),
API("API");

    companion object {
        fun fromUriTypeName(uriTypeName: String): TopMenuUriType? {
            return when (uriTypeName) {
                WEB.uriTypeName -> WEB
                API.uriTypeName -> API
                else -> null
            }
        }

        @JvmField val CREATOR = TopMenuUriTypeCreator()
    }


    class TopMenuUriTypeCreator() : Parcelable.Creator<TopMenuUriType> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TopMenuUriType?>(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
