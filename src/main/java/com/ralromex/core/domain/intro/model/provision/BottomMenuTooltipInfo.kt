/*
 * Holds a bottom-menu tooltip's text, id and background color, and writes them to a Parcel as
 * three strings that CREATOR reads back in the same order.
 */
package com.ralromex.core.domain.intro.model.provision

import android.os.Parcel
import android.os.Parcelable

data class BottomMenuTooltipInfo(val text: String, val id: String, val backgroundColor: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(id)
        parcel.writeString(backgroundColor)
    }

    companion object CREATOR : Parcelable.Creator<BottomMenuTooltipInfo> {
        override fun createFromParcel(parcel: Parcel): BottomMenuTooltipInfo {
            // Reads the three strings in write order; a null string from the parcel fails the
            // non-null assertion and throws.
            return BottomMenuTooltipInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BottomMenuTooltipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
