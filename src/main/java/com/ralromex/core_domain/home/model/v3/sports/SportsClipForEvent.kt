/*
 * Carries a sports clip's title, genre and its channel, program, content and episode codes as an
 * Android Parcelable. The private constructor reads fields in exactly the order writeToParcel
 * writes them, so the two must change together.
 */
package com.ralromex.core_domain.home.model.v3.sports

import android.os.Parcel
import android.os.Parcelable

data class SportsClipForEvent(
    val title: String,
    val channelCode: String?,
    val channelName: String?,
    val programCode: String?,
    val contentCode: String?,
    val episodeCode: String?,
    val genreCode: String?,
    val genre: String,
) : Parcelable {

    /**
     * Title and genre are read with a non-null assertion, so a parcel holding null in either slot
     * throws here, while the other six fields may come back null.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        channelCode = parcel.readString(),
        channelName = parcel.readString(),
        programCode = parcel.readString(),
        contentCode = parcel.readString(),
        episodeCode = parcel.readString(),
        genreCode = parcel.readString(),
        genre = parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(channelCode)
        dest.writeString(channelName)
        dest.writeString(programCode)
        dest.writeString(contentCode)
        dest.writeString(episodeCode)
        dest.writeString(genreCode)
        dest.writeString(genre)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SportsClipForEvent> {
        override fun createFromParcel(parcel: Parcel): SportsClipForEvent = SportsClipForEvent(parcel)
        override fun newArray(size: Int): Array<SportsClipForEvent?> = arrayOfNulls(size)
    }
}
