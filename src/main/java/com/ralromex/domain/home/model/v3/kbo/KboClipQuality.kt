/*
 * Describes one quality option of a clip, with a code, a name, and active and selected markers
 * kept as strings. It is parcelled as an entry of KboClipForUi's quality list.
 */
package com.ralromex.domain.home.model.v3.kbo

import android.os.Parcel
import android.os.Parcelable

data class KboClipQuality(
    private val code: String,
    private val name: String,
    private val active: String,
    private val selected: String,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(active)
        parcel.writeString(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KboClipQuality> {
        override fun createFromParcel(parcel: Parcel): KboClipQuality {
            return KboClipQuality(parcel)
        }

        override fun newArray(size: Int): Array<KboClipQuality?> {
            return arrayOfNulls(size)
        }
    }
}
