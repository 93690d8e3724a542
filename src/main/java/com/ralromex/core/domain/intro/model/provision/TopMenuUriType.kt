/*
 * Lists the ways a top menu's uri is handled and parcels each value as its constant name.
 */
package com.ralromex.core.domain.intro.model.provision

import android.os.Parcel
import android.os.Parcelable

enum class TopMenuUriType : Parcelable {
    WEB,
    WEBVIEW,
    API;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TopMenuUriType> {
        override fun createFromParcel(parcel: Parcel): TopMenuUriType {
            // valueOf throws IllegalArgumentException for any name other than WEB, WEBVIEW or API,
            // so a renamed constant will not read back.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TopMenuUriType?> {
            return arrayOfNulls(size)
        }
    }
}
