/*
 * Describes a sports media item by code, titles and two flags, and flattens it into an Android
 * Parcel. writeToParcel and createFromParcel use one fixed order, three strings then two ints, so
 * both must change together.
 */
package com.ralromex.core_domain.sports.entity

import android.os.Parcel
import android.os.Parcelable

data class SportsMediaSummary(
    val mediaCode: String,
    val title: String,
    val controllerTitle: String,
    val isTSM: Boolean,
    val isFandom: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SportsMediaSummary> {
        /**
         * The !! calls make a null string in the parcel throw NullPointerException; any nonzero
         * int reads as true.
         */
        override fun createFromParcel(parcel: Parcel): SportsMediaSummary {
            return SportsMediaSummary(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SportsMediaSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(mediaCode)
            writeString(title)
            writeString(controllerTitle)
            // Booleans go in as ints: isTSM true writes 1, which readInt() != 0 turns back into
            // true.
            writeInt(
                if (isTSM) {
                    1
                } else {
                    0
                }
            )
            writeInt(
                if (isFandom) {
                    1
                } else {
                    0
                }
            )
        }
    }
}
