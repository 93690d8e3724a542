/*
 * Holds what a clip shows on screen: title, category, still-cut URL, duration and quality options.
 * It is the first part parcelled inside KboClipInfo.
 */
package com.ralromex.domain.home.model.v3.kbo

import android.os.Parcel
import android.os.Parcelable

data class KboClipForUi(
    //ui
    private val title: String,
    private val category: String,
    private val stillCutUrl: String,
    private val duration: Int,
    private val quality: List<KboClipQuality>,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        ArrayList<KboClipQuality>().apply {
            for (i in 0 until parcel.readInt()){
                add(KboClipQuality.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(category)
        parcel.writeString(stillCutUrl)
        parcel.writeInt(duration)
        // Size goes before the entries so the reader knows how many to read; for example, two
        // qualities write 2, then eight strings.
        parcel.writeInt(quality.size)
        quality.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KboClipForUi> {
        override fun createFromParcel(parcel: Parcel): KboClipForUi {
            return KboClipForUi(parcel)
        }

        override fun newArray(size: Int): Array<KboClipForUi?> {
            return arrayOfNulls(size)
        }
    }
}
