/*
 * Holds the boot response, with @SerializedName tying stillShotDomain and popup to their
 * serialized keys. equals and hashCode are written by hand so the three nullable array fields
 * compare by content rather than by reference. Both methods cover the same eleven fields, so equal
 * instances always produce equal hashes.
 */
package com.ralromex.data.remote.source.model.boot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import hl.b_2

@Keep
data class BootInfoDto constructor(
        val microShoppingChannel: Array<String>?,
        val imageDomain: String,
        @SerializedName("stillshotDomain") val stillShotDomain: String,
        val appVersion: AppVersionVo,
        @SerializedName("popup") val popup: b_2?,
        val filterVersion: Int,
        val allowWebviewUrl: Array<String>?,
        val allowFilter: AllowFilterDto,
        val optionData: OptionDataDto,
        var responseDate: String,
        val kboChannel: Array<String>?
){
    /**
     * Checks responseDate first, then the remaining fields in declaration order, and returns false
     * at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact runtime class, which is what makes the cast below safe to perform.
        if (javaClass != other?.javaClass) return false

        other as BootInfoDto

        if (responseDate != other.responseDate) return false

        // A null array matches only another null array. When both are present, elements are
        // compared in order, so [a, b] against [b, a] is unequal.
        if (microShoppingChannel != null) {
            if (other.microShoppingChannel == null) return false
            if (!microShoppingChannel.contentEquals(other.microShoppingChannel)) return false
        } else if (other.microShoppingChannel != null) return false

        if (imageDomain != other.imageDomain) return false
        if (stillShotDomain != other.stillShotDomain) return false
        if (appVersion != other.appVersion) return false
        if (popup != other.popup) return false
        if (filterVersion != other.filterVersion) return false

        if (allowWebviewUrl != null) {
            if (other.allowWebviewUrl == null) return false
            if (!allowWebviewUrl.contentEquals(other.allowWebviewUrl)) return false
        } else if (other.allowWebviewUrl != null) return false

        if (allowFilter != other.allowFilter) return false
        if (optionData != other.optionData) return false

        if (kboChannel != null) {
            if (other.kboChannel == null) return false
            if (!kboChannel.contentEquals(other.kboChannel)) return false
        } else if (other.kboChannel != null) return false

        return true
    }

    /**
     * Mirrors equals with a 31-multiplier chain, using contentHashCode for arrays and 0 for null
     * ones.
     */
    override fun hashCode(): Int {
        // responseDate is a var, so changing it after the object is stored in a hash-based set or
        // map changes this hash, and the entry can no longer be found.
        var result = responseDate.hashCode()
        // With a null array and a responseDate hash of h, the result is 31*h + 0, and Int overflow
        // simply wraps.
        result = 31 * result + (microShoppingChannel?.contentHashCode() ?: 0)
        result = 31 * result + imageDomain.hashCode()
        result = 31 * result + stillShotDomain.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + (popup?.hashCode() ?: 0)
        result = 31 * result + filterVersion
        result = 31 * result + (allowWebviewUrl?.contentHashCode() ?: 0)
        result = 31 * result + allowFilter.hashCode()
        result = 31 * result + optionData.hashCode()
        result = 31 * result + (kboChannel?.contentHashCode() ?: 0)
        return result
    }

    /**
     * Builds one bracketed string of labelled values, starting with responseDate as equals does.
     */
    override fun toString(): String =
            "BootInfo [responseDate: $responseDate" +
            "microShippingChannel: $microShoppingChannel" +
            "imageDomain: $imageDomain" +
            "stillShotDomain: $stillShotDomain" +
            "appVersion: $appVersion" +
            "popup: $popup" +
            "filterVersion: $filterVersion" +
            "allowWebviewUrl: $allowWebviewUrl" +
            "allowFilter: $allowFilter" +
            "optionData: $optionData" +
            "kboChannel: $kboChannel]"
}
