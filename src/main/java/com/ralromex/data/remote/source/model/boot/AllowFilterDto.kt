/*
 * Carries nine nullable string-array filters and one nullable Boolean flag. Unlike the other
 * models, no field has a SerializedName annotation, so any name-based mapping uses the property
 * names as they stand. Kotlin data classes compare array properties by reference, so equals and
 * hashCode are written by hand to use array contents. The two methods must stay in step: any
 * property added or removed has to be handled in both. @Keep marks the class to be kept through
 * shrinking.
 */
package com.ralromex.data.remote.source.model.boot

import androidx.annotation.Keep

@Keep
data class AllowFilterDto (
    val allowTvingliveChannelFilter: Array<String>?,
    val allowDrmChannelFilter: Array<String>?,
    val allowNotPreviewChannelFilter: Array<String>?,
    val allowNewChannelFilter: Array<String>?,
    val allowBaseballChannelFilter: Array<String>?,
    val allowBaseballTvingtvFilter: Array<String>?,
    val allowSmrChannelFilter: Array<String>?,
    val allowChannelFilter: Array<String>?,
    val allowChromeCastFilter: Array<String>?,
    val allowQualityAsIsFilter: Boolean?
) {
    // Filter arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        // The same instance returns true at once, without comparing any fields.
        if (this === other) return true
        // Only the exact runtime class can be equal, so null or a subclass instance is never
        // equal, and the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as AllowFilterDto

        // Each nullable array follows the same pattern. Two nulls count as equal, and exactly one
        // null is unequal. Two non-null arrays must hold equal elements in the same order, so
        // ["a","b"] against ["b","a"] is unequal.
        if (allowTvingliveChannelFilter != null) {
            if (other.allowTvingliveChannelFilter == null) return false
            if (!allowTvingliveChannelFilter.contentEquals(other.allowTvingliveChannelFilter)) return false
        } else if (other.allowTvingliveChannelFilter != null) return false
        if (allowDrmChannelFilter != null) {
            if (other.allowDrmChannelFilter == null) return false
            if (!allowDrmChannelFilter.contentEquals(other.allowDrmChannelFilter)) return false
        } else if (other.allowDrmChannelFilter != null) return false
        if (allowNotPreviewChannelFilter != null) {
            if (other.allowNotPreviewChannelFilter == null) return false
            if (!allowNotPreviewChannelFilter.contentEquals(other.allowNotPreviewChannelFilter)) return false
        } else if (other.allowNotPreviewChannelFilter != null) return false
        if (allowNewChannelFilter != null) {
            if (other.allowNewChannelFilter == null) return false
            if (!allowNewChannelFilter.contentEquals(other.allowNewChannelFilter)) return false
        } else if (other.allowNewChannelFilter != null) return false
        if (allowBaseballChannelFilter != null) {
            if (other.allowBaseballChannelFilter == null) return false
            if (!allowBaseballChannelFilter.contentEquals(other.allowBaseballChannelFilter)) return false
        } else if (other.allowBaseballChannelFilter != null) return false
        if (allowBaseballTvingtvFilter != null) {
            if (other.allowBaseballTvingtvFilter == null) return false
            if (!allowBaseballTvingtvFilter.contentEquals(other.allowBaseballTvingtvFilter)) return false
        } else if (other.allowBaseballTvingtvFilter != null) return false
        if (allowSmrChannelFilter != null) {
            if (other.allowSmrChannelFilter == null) return false
            if (!allowSmrChannelFilter.contentEquals(other.allowSmrChannelFilter)) return false
        } else if (other.allowSmrChannelFilter != null) return false
        if (allowChannelFilter != null) {
            if (other.allowChannelFilter == null) return false
            if (!allowChannelFilter.contentEquals(other.allowChannelFilter)) return false
        } else if (other.allowChannelFilter != null) return false
        // The standard library's nullable-receiver contentEquals gives the same null handling in
        // one call: null against null is equal, and null against an array is not.
        if (!allowChromeCastFilter.contentEquals(other.allowChromeCastFilter)) return false
        // Boolean? compares by value, so null differs from both true and false.
        if (allowQualityAsIsFilter != other.allowQualityAsIsFilter) return false

        return true
    }

    /**
     * This must agree with equals. Content-equal objects get the same hash because each array adds
     * its contentHashCode and each null adds 0.
     */
    override fun hashCode(): Int {
        var result = allowTvingliveChannelFilter?.contentHashCode() ?: 0
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order changes the result, and Int overflow wraps silently. For example, a null first
        // array and a second array whose contentHashCode is 5 give 31*0+5 = 5 after this line.
        result = 31 * result + (allowDrmChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowNotPreviewChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowNewChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowBaseballChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowBaseballTvingtvFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowSmrChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowChromeCastFilter?.contentHashCode() ?: 0)
        // The last field adds its Boolean hash, and a null flag again adds 0.
        result = 31 * result + (allowQualityAsIsFilter?.hashCode() ?: 0)
        return result
    }

    /**
     * Concatenates each field in declaration order between the class name and a closing bracket.
     */
    override fun toString(): String {
        return "AllowFilterDto [allowTvingliveChannelFilter=$allowTvingliveChannelFilter" +
                "allowDrmChannelFilter=$allowDrmChannelFilter" +
                "allowNotPreviewChannelFilter=$allowNotPreviewChannelFilter" +
                "allowNewChannelFilter=$allowNewChannelFilter" +
                "allowBaseballChannelFilter=$allowBaseballChannelFilter" +
                "allowBaseballTvingtvFilter=$allowBaseballTvingtvFilter" +
                "allowSmrChannelFilter=$allowSmrChannelFilter" +
                "allowChannelFilter=$allowChannelFilter" +
                "allowChromeCastFilter=$allowChromeCastFilter" +
                "allowQualityAsIsFilter=$allowQualityAsIsFilter" +
                "]"
    }
}
