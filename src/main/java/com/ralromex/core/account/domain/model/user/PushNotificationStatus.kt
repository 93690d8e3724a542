/*
 * Wraps a push-receive flag, an image URL and a list of agreement entries in an Android
 * Parcelable, with each agreement entry implementing Parcelable too. The outer writeToParcel
 * writes the flag as an int, then the URL, then the list size, and then hands the same Parcel to
 * each entry in turn. CREATOR reads these values back in exactly that order. Entries are written
 * inline with no markers between them, so the read and write sequences of both classes must be
 * changed together.
 */
package com.ralromex.core.account.domain.model.user

import android.os.Parcel
import android.os.Parcelable

data class PushNotificationStatus(
    val isPushReceived: Boolean,
    val imageUrl: String,
    val agreements: List<PushNotificationStatusAgreement>
) : Parcelable {

    /**
     * Each agreement takes two consecutive strings in the stream, url then name, and the outer
     * reader depends on that fixed layout to find each entry.
     */
    data class PushNotificationStatusAgreement(
        val url: String,
        val name: String,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PushNotificationStatusAgreement> =
                object : Parcelable.Creator<PushNotificationStatusAgreement> {
                    // Reads url then name, matching writeToParcel, and the non-null assertion
                    // throws if either slot holds a null string.
                    override fun createFromParcel(parcel: Parcel): PushNotificationStatusAgreement {
                        return PushNotificationStatusAgreement(
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<PushNotificationStatusAgreement?> =
                        arrayOfNulls(size)
                }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isPushReceived) 1 else 0)
        dest.writeString(imageUrl)
        // The count goes before the entries so that createFromParcel knows how many agreement
        // records to read; an empty list writes 0 and no entries.
        dest.writeInt(agreements.count())

        for (item in agreements) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationStatus> =
            object : Parcelable.Creator<PushNotificationStatus> {
                override fun createFromParcel(parcel: Parcel): PushNotificationStatus {
                    val isPushReceived: Boolean = parcel.readInt() != 0
                    val imageUrl: String = parcel.readString()!!
                    // The count also presizes the list, and with 0 the loop never runs, so the
                    // result holds an empty list.
                    val count: Int = parcel.readInt()
                    val agreements: MutableList<PushNotificationStatusAgreement> = ArrayList(count)

                    for (index in 0 until count) {
                        val agreement: PushNotificationStatusAgreement = PushNotificationStatusAgreement.CREATOR.createFromParcel(parcel)
                        agreements.add(agreement)
                    }

                    return PushNotificationStatus(isPushReceived, imageUrl, agreements)
                }

                override fun newArray(size: Int): Array<PushNotificationStatus?> = arrayOfNulls(size)
            }
    }
}
