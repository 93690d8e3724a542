/*
 * Holds a popup of an imported enum type, a stop message and nested agreement info, which in turn
 * holds current and next pricing records, all as Android Parcelables. writeToParcel walks this
 * tree depth first: the popup writes its type name and message and then passes the same Parcel to
 * the agreement info, which writes three strings and then calls the current and next records.
 * Reading follows the same path through each nested CREATOR. All levels share one flat stream with
 * no field names or lengths, so a change in order on one side must be made on the other as well.
 */
package com.ralromex.core.bill.domain.model

import android.os.Parcel
import android.os.Parcelable

import unnamed.DarkPatternPopUpType as PopupType

data class DarkPatternPopUp(
    val popupType: PopupType,
    val popupStopMessage: String,
    val agreementInfo: DarkPatternAgreementInfo,
) : Parcelable {

    data class DarkPatternAgreementInfo(
        val productId: String,
        val productName: String,
        val durationType: String,
        val current: DarkPatternCurrent,
        val next: DarkPatternNext,
    ) : Parcelable {

        /**
         * The current record takes two slots in the stream: the promotion string, then the price
         * as an int.
         */
        data class DarkPatternCurrent(
            val promotion: String,
            val currentPrice: Int,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(promotion)
                dest.writeInt(currentPrice)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DarkPatternCurrent> =
                    object : Parcelable.Creator<DarkPatternCurrent> {
                        override fun createFromParcel(parcel: Parcel): DarkPatternCurrent {
                            return DarkPatternCurrent(
                                parcel.readString()!!,
                                parcel.readInt()
                            )
                        }

                        override fun newArray(size: Int): Array<DarkPatternCurrent?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * All six fields are stored as given, and nothing here derives payYear, payMonth or payDay
         * from payDate or checks that they agree.
         */
        data class DarkPatternNext(
            val nextPrice: Int,
            val payDate: Long,
            val payYear: Int,
            val payMonth: Int,
            val payDay: Int,
            val payMethod: String,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * The order is int, long, int, int, int, string, and createFromParcel must read the
             * same types in the same order; reading a long where an int was written would shift
             * every later value.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(nextPrice)
                dest.writeLong(payDate)
                dest.writeInt(payYear)
                dest.writeInt(payMonth)
                dest.writeInt(payDay)
                dest.writeString(payMethod)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DarkPatternNext> =
                    object : Parcelable.Creator<DarkPatternNext> {
                        override fun createFromParcel(parcel: Parcel): DarkPatternNext {
                            return DarkPatternNext(
                                parcel.readInt(),
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                            )
                        }

                        override fun newArray(size: Int): Array<DarkPatternNext?> =
                            arrayOfNulls(size)
                    }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The three strings come first and then current and next inline, so the reader must read
         * the strings before calling the nested creators, and must call them in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productId)
            dest.writeString(productName)
            dest.writeString(durationType)
            current.writeToParcel(dest, flags)
            next.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DarkPatternAgreementInfo> =
                object : Parcelable.Creator<DarkPatternAgreementInfo> {
                    // Kotlin evaluates constructor arguments left to right, so the three string
                    // reads and the two nested creator calls take values from the parcel in the
                    // order they were written.
                    override fun createFromParcel(parcel: Parcel): DarkPatternAgreementInfo {
                        return DarkPatternAgreementInfo(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            DarkPatternCurrent.CREATOR.createFromParcel(parcel),
                            DarkPatternNext.CREATOR.createFromParcel(parcel),
                        )
                    }

                    override fun newArray(size: Int): Array<DarkPatternAgreementInfo?> =
                        arrayOfNulls(size)
                }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The popup type is written by its enum constant name.
        dest.writeString(popupType.name)
        // After the type name, the message is written, and then the agreement info continues in
        // the same Parcel, which the reader expects in this order.
        dest.writeString(popupStopMessage)
        agreementInfo.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DarkPatternPopUp> =
            object : Parcelable.Creator<DarkPatternPopUp> {
                // valueOf throws IllegalArgumentException if the stored name matches no constant,
                // for example when a constant is renamed between writing and reading. Because the
                // name is stored rather than the ordinal, reordering the constants does not change
                // which one is read back.
                override fun createFromParcel(parcel: Parcel): DarkPatternPopUp {
                    return DarkPatternPopUp(
                        PopupType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        DarkPatternAgreementInfo.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<DarkPatternPopUp?> = arrayOfNulls(size)
            }
    }
}
