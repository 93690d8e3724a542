/*
 * Carries the allow-filter lists of a boot response, one nullable string array per filter category
 * plus one nullable Boolean. It is annotated @Keep so code shrinking leaves the class and its
 * names intact. The generated data class equality would compare the array fields by reference, so
 * equals and hashCode are overridden to compare and hash them by content. The two stay consistent:
 * instances that equals accepts always produce the same hash.
 */
package com.ralromex.core.data.remote.source.model.boot

import androidx.annotation.Keep

/**
 * 허용필터
 */

@Keep
data class AllowFilterDto(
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
    /**
     * Two instances are equal only when every array holds the same elements in the same order and
     * the Boolean matches; a null array equals only another null array.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class before the cast below; because a data class cannot be
        // subclassed, only another AllowFilterDto passes.
        if (javaClass != other?.javaClass) return false

        other as AllowFilterDto

        // The same three-way pattern repeats for each array: both null counts as equal, exactly
        // one null returns false, and otherwise elements are compared in order, so arrays with the
        // same elements in a different order differ.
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
        // The nullable contentEquals extension already treats two nulls as equal and one null as
        // unequal, so this single call matches the explicit blocks above.
        if (!allowChromeCastFilter.contentEquals(other.allowChromeCastFilter)) return false
        // Boolean? compares by value, so null equals only null.
        if (allowQualityAsIsFilter != other.allowQualityAsIsFilter) return false

        return true
    }

    /**
     * Folds each field into the result with multiplier 31, using contentHashCode for arrays and 0
     * for any null. Example: with all arrays null and allowQualityAsIsFilter true, result stays 0
     * through nine steps, then 31 * 0 + 1231 gives 1231.
     */
    override fun hashCode(): Int {
        var result = allowTvingliveChannelFilter?.contentHashCode() ?: 0
        result = 31 * result + (allowDrmChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowNotPreviewChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowNewChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowBaseballChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowBaseballTvingtvFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowSmrChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowChannelFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowChromeCastFilter?.contentHashCode() ?: 0)
        result = 31 * result + (allowQualityAsIsFilter?.hashCode() ?: 0)
        return result
    }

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
