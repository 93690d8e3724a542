/*
 * Carries a prerelease program's synopsis, flags, credits and metadata as a Parcelable, so it can
 * pass between Android components. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order.
 */
package com.ralromex.core_domain.prerelease.model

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
    val contentMetas: List<String>
) : Parcelable {

    /**
     * Reads must match writeToParcel in order and type, or every later field shifts. Each !!
     * throws if a string or list comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(synopsis)
        // Booleans travel as ints: true writes 1 and false writes 0. The reader treats any nonzero
        // value as true.
        dest.writeInt(if (isOriginal) 1 else 0)
        dest.writeInt(if (isOnly) 1 else 0)
        dest.writeString(programLogoUrl)
        dest.writeString(logoTitle)
        dest.writeString(gradeCode)
        dest.writeString(genre)
        dest.writeString(channel)
        dest.writeString(seasonCount)
        dest.writeString(releasedYear)
        dest.writeString(openText)
        dest.writeString(runningTime)
        dest.writeStringList(creatorList)
        dest.writeStringList(actorList)
        dest.writeString(contentCode)
        dest.writeStringList(contentMetas)
    }

    /**
     * Zero, since no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrereleaseDetail> {
        override fun createFromParcel(parcel: Parcel): PrereleaseDetail = PrereleaseDetail(parcel)

        /**
         * Allocates a nullable array of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<PrereleaseDetail?> = arrayOfNulls(size)
    }
}
