/*
 * Describes how a sports clip is shown: its title, category, still image URL, duration and a list
 * of quality options. All of these are written to a Parcel and read back in the same order.
 */
package com.ralromex.core_domain.home.model.v3.sports

import android.os.Parcel
import android.os.Parcelable

data class SportsClipForUi(
    val title: String,
    val category: String,
    val stillCutUrl: String,
    val duration: Int,
    val quality: List<SportsClipQuality>,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        category = parcel.readString()!!,
        stillCutUrl = parcel.readString()!!,
        duration = parcel.readInt(),
        quality = mutableListOf<SportsClipQuality>().apply {
            // The list is stored as a count followed by each item. For example, two qualities
            // write 2 and then two SportsClipQuality records, and this count tells the loop how
            // many records to decode.
            val size = parcel.readInt()
            repeat(size) {
                add(SportsClipQuality.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(category)
        dest.writeString(stillCutUrl)
        dest.writeInt(duration)
        dest.writeInt(quality.size)
        quality.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SportsClipForUi> {
        override fun createFromParcel(parcel: Parcel): SportsClipForUi = SportsClipForUi(parcel)
        override fun newArray(size: Int): Array<SportsClipForUi?> = arrayOfNulls(size)
    }
}
