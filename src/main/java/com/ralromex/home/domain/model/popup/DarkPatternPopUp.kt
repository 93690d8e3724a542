/*
 * Holds a popup's type, stop message and agreement details as a tree of value objects that can
 * travel through an Android Parcel. The agreement details cover a product, its current promotion
 * and price, and its next payment. Each class compares, hashes and prints itself field by field.
 * Each also writes its fields in a fixed order, which its private Parcel constructor reads back in
 * the same order. Nested objects are written inline into the same flat stream and read back
 * through their CREATOR. Reads and writes across all four classes must stay in matching order,
 * because one shifted field misaligns every field after it.
 */
package com.ralromex.home.domain.model.popup

import android.os.Parcel
import android.os.Parcelable
import unnamed.DarkPatternPopUpType as PopupType

class DarkPatternPopUp(
    val popupType: PopupType,
    val popupStopMessage: String,
    val agreementInfo: DarkPatternAgreementInfo
) : Parcelable {
    /**
     * Equality is by value over all three fields, so two separately built popups with the same
     * data are equal; the agreementInfo check relies on DarkPatternAgreementInfo's own
     * field-by-field equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DarkPatternPopUp) return false

        if (popupType != other.popupType) return false
        if (popupStopMessage != other.popupStopMessage) return false
        if (agreementInfo != other.agreementInfo) return false

        return true
    }

    /**
     * Combines the same fields that equals uses, so equal popups always hash alike; each step
     * multiplies the running result by 31 before adding the next field's hash, and Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int {
        var result = popupType.hashCode()
        result = 31 * result + popupStopMessage.hashCode()
        result = 31 * result + agreementInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "DarkPatternPopUp(popupType=$popupType, popupStopMessage=$popupStopMessage, agreementInfo=$agreementInfo)"
    }

    /**
     * Reads in writeToParcel's order: the enum name, then the message, then the agreement info
     * from the current parcel position; valueOf throws IllegalArgumentException for a name that is
     * not a PopupType constant, and !! throws if a null string is read.
     */
    private constructor(parcel: Parcel) : this(
        PopupType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        DarkPatternAgreementInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name rather than ordinal, so reading depends on constant names
        // staying the same, not on their declaration order.
        parcel.writeString(popupType.name)
        parcel.writeString(popupStopMessage)
        // The nested object is written inline with no class name, so the reader must call
        // DarkPatternAgreementInfo.CREATOR at exactly this position.
        agreementInfo.writeToParcel(parcel, flags)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class DarkPatternAgreementInfo(
        val productId: String,
        val productName: String,
        val durationType: String,
        val current: DarkPatternCurrent,
        val next: DarkPatternNext
    ) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DarkPatternAgreementInfo) return false

            if (productId != other.productId) return false
            if (productName != other.productName) return false
            if (durationType != other.durationType) return false
            if (current != other.current) return false
            if (next != other.next) return false

            return true
        }

        override fun hashCode(): Int {
            var result = productId.hashCode()
            result = 31 * result + productName.hashCode()
            result = 31 * result + durationType.hashCode()
            result = 31 * result + current.hashCode()
            result = 31 * result + next.hashCode()
            return result
        }

        override fun toString(): String {
            return "DarkPatternAgreementInfo(productId=$productId, productName=$productName, durationType=$durationType, current=$current, next=$next)"
        }

        /**
         * Reads the three strings, then the current and next objects in turn from the same parcel,
         * mirroring writeToParcel below.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            DarkPatternCurrent.CREATOR.createFromParcel(parcel),
            DarkPatternNext.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeString(productName)
            parcel.writeString(durationType)
            current.writeToParcel(parcel, flags)
            next.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR becomes a static CREATOR field on the class, which is
         * the name Android's Parcelable lookup requires.
         */
        companion object CREATOR : Parcelable.Creator<DarkPatternAgreementInfo> {
            override fun createFromParcel(parcel: Parcel): DarkPatternAgreementInfo {
                return DarkPatternAgreementInfo(parcel)
            }

            override fun newArray(size: Int): Array<DarkPatternAgreementInfo?> {
                return arrayOfNulls(size)
            }
        }

        class DarkPatternCurrent(
            val promotion: String,
            val currentPrice: Int
        ) : Parcelable {
            /**
             * Reads promotion and then currentPrice, mirroring the write order in writeToParcel.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DarkPatternCurrent) return false

                if (promotion != other.promotion) return false
                if (currentPrice != other.currentPrice) return false

                return true
            }

            override fun hashCode(): Int {
                var result = promotion.hashCode()
                // An Int is its own hash, so it is added directly; with a promotion hash h and a
                // price of 1000, the result is 31*h + 1000.
                result = 31 * result + currentPrice
                return result
            }

            override fun toString(): String {
                return "DarkPatternCurrent(promotion=$promotion, currentPrice=$currentPrice)"
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(promotion)
                parcel.writeInt(currentPrice)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DarkPatternCurrent> {
                override fun createFromParcel(parcel: Parcel): DarkPatternCurrent {
                    return DarkPatternCurrent(parcel)
                }

                override fun newArray(size: Int): Array<DarkPatternCurrent?> {
                    return arrayOfNulls(size)
                }
            }
        }

        class DarkPatternNext(
            val nextPrice: Int,
            val payDate: Long,
            val payYear: Int,
            val payMonth: Int,
            val payDay: Int,
            val payMethod: String
        ) : Parcelable {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DarkPatternNext) return false

                if (nextPrice != other.nextPrice) return false
                if (payDate != other.payDate) return false
                if (payYear != other.payYear) return false
                if (payMonth != other.payMonth) return false
                if (payDay != other.payDay) return false
                if (payMethod != other.payMethod) return false

                return true
            }

            override fun hashCode(): Int {
                var result = nextPrice
                // payDate is a Long, so it goes through Long.hashCode, which folds its high and
                // low 32 bits, instead of being added directly.
                result = 31 * result + payDate.hashCode()
                result = 31 * result + payYear
                result = 31 * result + payMonth
                result = 31 * result + payDay
                result = 31 * result + payMethod.hashCode()
                return result
            }

            override fun toString(): String {
                return "DarkPatternNext(nextPrice=$nextPrice, payDate=$payDate, payYear=$payYear, payMonth=$payMonth, payDay=$payDay, payMethod=$payMethod)"
            }

            /**
             * The reads are Int, Long, three Ints, then a String; a mismatch in the Long slot
             * would misread every later field.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(nextPrice)
                parcel.writeLong(payDate)
                parcel.writeInt(payYear)
                parcel.writeInt(payMonth)
                parcel.writeInt(payDay)
                parcel.writeString(payMethod)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DarkPatternNext> {
                override fun createFromParcel(parcel: Parcel): DarkPatternNext {
                    return DarkPatternNext(parcel)
                }

                override fun newArray(size: Int): Array<DarkPatternNext?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DarkPatternPopUp> {
        override fun createFromParcel(parcel: Parcel): DarkPatternPopUp {
            // This is the entry point for rebuilding the whole tree: it reads the outer fields,
            // and the constructor delegates the nested parts to their own CREATORs.
            return DarkPatternPopUp(parcel)
        }

        override fun newArray(size: Int): Array<DarkPatternPopUp?> {
            return arrayOfNulls(size)
        }
    }
}
