/*
 * Holds up to ten optional tracking strings for a TV QR login and makes them Parcelable, so they
 * can travel in an Intent or Bundle. A parcel stores the values by position, not by name.
 * writeToParcel and CREATOR must therefore handle the fields in the same order.
 */
package com.ralromex.core.account.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * TV QR 로그인에 전달되는 디바이스/사용자 추적 파라미터 값 객체.
 */
data class TvQrLoginParams(
    val from: String? = null,
    val homeType: String? = null,
    val authgateTrigger: String? = null,
    val isLoginGate: String? = null,
    val isSubscriptionGate: String? = null,
    val serviceType: String? = null,
    val programCode: String? = null,
    val programTitle: String? = null,
    val deviceModel: String? = null,
    val deviceType: String? = null,
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Each field is written as a nullable string, so a null value survives the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(homeType)
        parcel.writeString(authgateTrigger)
        parcel.writeString(isLoginGate)
        parcel.writeString(isSubscriptionGate)
        parcel.writeString(serviceType)
        parcel.writeString(programCode)
        parcel.writeString(programTitle)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TvQrLoginParams> =
            object : Parcelable.Creator<TvQrLoginParams> {
                // Reads the strings back in exactly the order writeToParcel wrote them. Reordering
                // either side silently moves values into the wrong fields, for example homeType
                // into from.
                override fun createFromParcel(parcel: Parcel): TvQrLoginParams =
                    TvQrLoginParams(
                        from = parcel.readString(),
                        homeType = parcel.readString(),
                        authgateTrigger = parcel.readString(),
                        isLoginGate = parcel.readString(),
                        isSubscriptionGate = parcel.readString(),
                        serviceType = parcel.readString(),
                        programCode = parcel.readString(),
                        programTitle = parcel.readString(),
                        deviceModel = parcel.readString(),
                        deviceType = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<TvQrLoginParams?> = arrayOfNulls(size)
            }

        /**
         * A shared all-null instance. As a data class, it equals any TvQrLoginParams built with no
         * arguments.
         */
        @JvmField
        val EMPTY = TvQrLoginParams()
    }
}
