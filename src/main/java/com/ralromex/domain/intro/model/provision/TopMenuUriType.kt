/*
 * Tells whether a top menu link is a web page or an API call. It is parcelled by constant name, in
 * the same way as TopMenuType.
 */
package com.ralromex.domain.intro.model.provision

import android.os.Parcel
import android.os.Parcelable

enum class TopMenuUriType(private val uriTypeName: String) : Parcelable {
    WEB("WEB"),
    API("API"),
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TopMenuUriType> {
        /**
         * Matches the private uriTypeName exactly. Any other string, including lowercase "web",
         * returns null.
         */
        fun findByUriTypeName(uriTypeName: String): TopMenuUriType? = when (uriTypeName) {
            WEB.uriTypeName -> WEB
            API.uriTypeName -> API
            else -> null
        }

        override fun createFromParcel(parcel: Parcel): TopMenuUriType {
            // Reads back the constant name written by writeToParcel. valueOf throws on a name that
            // matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TopMenuUriType?> {
            return arrayOfNulls(size)
        }
    }
}
