/*
 * Carries a media code, a title and an isTSM flag as a hand-written Parcelable. Its fields are
 * written and then read back in a fixed order.
 */
package com.ralromex.domain.kbo.entity

import android.os.Parcel
import android.os.Parcelable

data class KboMediaSummary(
    val mediaCode: String,
    val title: String,
    val isTSM: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mediaCode)
        out.writeString(title)
        // The flag is written as an int, 1 for true and 0 for false.
        out.writeInt(if (isTSM) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<KboMediaSummary> {
        override fun createFromParcel(parcel: Parcel): KboMediaSummary {
            // Fields are read in write order. Any nonzero int becomes true, and a null string
            // fails the !! check.
            return KboMediaSummary(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<KboMediaSummary?> {
            return arrayOfNulls(size)
        }
    }
}
