/*
 * Holds what is needed to start playing a sports clip (codes, auth type, streaming URL, DRM and
 * free flags), written to a Parcel and rebuilt in the same field order.
 */
package com.ralromex.core_domain.home.model.v3.sports

import android.os.Parcel
import android.os.Parcelable

data class SportsClipForPlay(
    val type: String,
    val contentCode: String,
    val clipCode: String,
    val authType: String,
    val streamingUrl: String,
    val isDrm: Boolean,
    val isFree: Boolean,
) : Parcelable {

    /**
     * Every string is asserted non-null, so a missing value fails while reading. Each flag is
     * rebuilt from an int, where any nonzero value means true.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
        contentCode = parcel.readString()!!,
        clipCode = parcel.readString()!!,
        authType = parcel.readString()!!,
        streamingUrl = parcel.readString()!!,
        isDrm = parcel.readInt() != 0,
        isFree = parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(contentCode)
        dest.writeString(clipCode)
        dest.writeString(authType)
        dest.writeString(streamingUrl)
        // The booleans are stored as 1 or 0 to match the readInt() != 0 checks in the private
        // constructor.
        dest.writeInt(if (isDrm) 1 else 0)
        dest.writeInt(if (isFree) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SportsClipForPlay> {
        override fun createFromParcel(parcel: Parcel): SportsClipForPlay = SportsClipForPlay(parcel)
        override fun newArray(size: Int): Array<SportsClipForPlay?> = arrayOfNulls(size)
    }
}
