/*
 * Holds a clip's playback data (stream URL, codes, and DRM and free flags) as a Parcelable.
 * KboClipInfo writes it after the UI part and before the event part. All five strings are
 * non-null, so a parcel holding null for any of them makes the constructor throw.
 */
package com.ralromex.domain.home.model.v3.kbo

import android.os.Parcel
import android.os.Parcelable

data class KboClipForPlay(
    //플레이
    private val type: String,
    private val contentCode: String,
    private val clipCode: String,
    private val authType: String,
    private val streamingUrl: String,
    private val isDrm: Boolean,
    private val isFree: Boolean,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(contentCode)
        parcel.writeString(clipCode)
        parcel.writeString(authType)
        parcel.writeString(streamingUrl)
        // Booleans travel as ints: true writes 1, and any nonzero value read back restores true,
        // matching the readInt() != 0 checks above.
        parcel.writeInt(if (isDrm){ 1 } else { 0 })
        parcel.writeInt(if (isFree){ 1 } else { 0 })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KboClipForPlay> {
        override fun createFromParcel(parcel: Parcel): KboClipForPlay {
            return KboClipForPlay(parcel)
        }

        override fun newArray(size: Int): Array<KboClipForPlay?> {
            return arrayOfNulls(size)
        }
    }
}
