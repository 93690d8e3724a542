/*
 * Carries the display details of a prerelease title and makes them Parcelable by hand, so
 * instances can cross Android Parcel boundaries. writeToParcel writes the fields in constructor
 * order, and CREATOR reads them back in that same order. Booleans travel as 1 or 0 ints, and the
 * two lists travel as string lists.
 */
package com.ralromex.core.domain.prerelease.model

import android.os.Parcel
import android.os.Parcelable

data class PrereleaseDetail(
    val synopsis: String,
    val isOriginal: Boolean,
    val isOnly: Boolean,
    val programLogoUrl: String,
    val logoTitle: String,
    val gradeCode: String,
    val genre: String,
    val channel: String,
    val seasonCount: String,
    val releasedYear: String,
    val openText: String,
    val runningTime: String,
    val creatorList: List<String>,
    val actorList: List<String>,
    val contentCode: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrereleaseDetail> {
        /**
         * Each read must line up with its write in writeToParcel. A null string comes back as ""
         * rather than failing. Only an int of 1 yields true, so a written 0 reads back as false.
         */
        override fun createFromParcel(parcel: Parcel) =
            PrereleaseDetail(
                parcel.readString() ?: "",
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                mutableListOf<String>().also { parcel.readStringList(it) },
                mutableListOf<String>().also { parcel.readStringList(it) },
                parcel.readString() ?: "",
            )

        override fun newArray(size: Int) = arrayOfNulls<PrereleaseDetail>(size)
    }

    override fun describeContents() = 0

    /**
     * Any reordered, added or removed write needs the same change in createFromParcel, or every
     * later value lands in the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(synopsis)
        parcel.writeInt(if (isOriginal) 1 else 0)
        parcel.writeInt(if (isOnly) 1 else 0)
        parcel.writeString(programLogoUrl)
        parcel.writeString(logoTitle)
        parcel.writeString(gradeCode)
        parcel.writeString(genre)
        parcel.writeString(channel)
        parcel.writeString(seasonCount)
        parcel.writeString(releasedYear)
        parcel.writeString(openText)
        parcel.writeString(runningTime)
        parcel.writeStringList(creatorList)
        parcel.writeStringList(actorList)
        parcel.writeString(contentCode)
    }
}
