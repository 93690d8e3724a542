/*
 * Parcelable model of a popup with a type, a stop message and agreement details. The agreement
 * details pair a product's current promotion and price with its next payment. Every nested type is
 * also generated by Parcelize, so the whole tree is written into one parcel.
 */
package com.ralromex.core.domain.home.model.popup

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.DarkPatternPopUpType

@Parcelize
data class DarkPatternPopUp(
    val popupType: DarkPatternPopUpType,
    val popupStopMessage: String,
    val agreementInfo: DarkPatternAgreementInfo,
) : Parcelable {
    @Parcelize
    data class DarkPatternAgreementInfo(
        val productId: String,
        val productName: String,
        val durationType: String,
        val current: DarkPatternCurrent,
        val next: DarkPatternNext,
    ) : Parcelable {
        @Parcelize
        data class DarkPatternCurrent(
            val promotion: String,
            val currentPrice: Int,
        ) : Parcelable

        /**
         * payDate and the separate year, month and day fields are stored exactly as given, and
         * nothing here checks them against each other.
         */
        @Parcelize
        data class DarkPatternNext(
            val nextPrice: Int,
            val payDate: Long,
            val payYear: Int,
            val payMonth: Int,
            val payDay: Int,
            val payMethod: String,
        ) : Parcelable
    }
}
