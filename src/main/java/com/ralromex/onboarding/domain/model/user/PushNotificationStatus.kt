/*
 * Carries the push-notification opt-in flag, an image URL and a list of named agreement links, and
 * flattens them into an Android Parcel. Reading and writing must use the same order: the flag as
 * an int, the image URL, the agreement count, then each agreement's url and name. The CREATOR
 * objects rebuild instances from that stream.
 */
package com.ralromex.onboarding.domain.model.user

import android.os.Parcel
import android.os.Parcelable

data class PushNotificationStatus(
    val isPushReceived: Boolean,
    val imageUrl: String,
    val agreements: List<PushNotificationStatusAgreement>
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so a null string read here
     * throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        // agreements are stored as a count followed by each entry
        List(parcel.readInt()) { PushNotificationStatusAgreement.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, so the constructor reads it back with readInt() != 0.
        parcel.writeInt(if (isPushReceived) 1 else 0)
        parcel.writeString(imageUrl)
        // The size prefix tells the reading side how many agreements to build; for example, two
        // agreements write 2, then url, name, url, name.
        parcel.writeInt(agreements.size)
        for (agreement in agreements) {
            agreement.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationStatus> = object : Parcelable.Creator<PushNotificationStatus> {
            override fun createFromParcel(parcel: Parcel): PushNotificationStatus {
                return PushNotificationStatus(parcel)
            }

            override fun newArray(size: Int): Array<PushNotificationStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PushNotificationStatusAgreement(
        val url: String,
        val name: String
    ) : Parcelable {
        /**
         * Reads url then name, matching writeToParcel, and is called once for each entry the outer
         * count announces.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PushNotificationStatusAgreement> = object : Parcelable.Creator<PushNotificationStatusAgreement> {
                override fun createFromParcel(parcel: Parcel): PushNotificationStatusAgreement {
                    return PushNotificationStatusAgreement(parcel)
                }

                override fun newArray(size: Int): Array<PushNotificationStatusAgreement?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
