/*
 * Carries the event descriptors of a clip as private strings. It is Parcelable so KboClipInfo can
 * write and read it after the UI and play parts. Fields are written and read one by one in a
 * single fixed order, so any new field must go into both at the same position.
 */
package com.ralromex.domain.home.model.v3.kbo

import android.os.Parcel
import android.os.Parcelable

data class KboClipForEvent(
    //이벤트
    private val title: String,
    private val channelCode: String?,
    private val channelName: String?,
    private val programCode: String?,
    private val contentCode: String?,
    private val episodeCode: String?,
    private val genreCode: String?,
    private val genre: String,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(channelCode)
        parcel.writeString(channelName)
        parcel.writeString(programCode)
        parcel.writeString(contentCode)
        parcel.writeString(episodeCode)
        parcel.writeString(genreCode)
        parcel.writeString(genre)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KboClipForEvent> {
        override fun createFromParcel(parcel: Parcel): KboClipForEvent {
            return KboClipForEvent(parcel)
        }

        override fun newArray(size: Int): Array<KboClipForEvent?> {
            return arrayOfNulls(size)
        }
    }
}
