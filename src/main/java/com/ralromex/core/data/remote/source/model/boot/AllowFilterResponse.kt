/*
 * Holds nine nullable string arrays of filter values and one nullable Boolean, with equals,
 * hashCode and toString written by hand, because a data class would compare and hash array
 * properties by reference. equals and hashCode walk the fields in the same order. Both treat two
 * null arrays as equal, and two arrays as equal when they hold the same elements in the same
 * order. Equal instances therefore hash alike. Adding or reordering a field needs the same edit in
 * all three methods.
 */
package com.ralromex.core.data.remote.source.model.boot

/**
 * For equals and hashCode, null and an empty array are different values: a null array hashes to 0
 * and an empty one to 1.
 */
data class AllowFilterResponse(
    val allowTvingliveChannelFilter: Array<String>?,
    val allowDrmChannelFilter: Array<String>?,
    val allowNotPreviewChannelFilter: Array<String>?,
    val allowNewChannelFilter: Array<String>?,
    val allowBaseballChannelFilter: Array<String>?,
    val allowBaseballTvingtvFilter: Array<String>?,
    val allowSmrChannelFilter: Array<String>?,
    val allowChannelFilter: Array<String>?,
    val allowChromeCastFilter: Array<String>?,
    val allowQualityAsIsFilter: Boolean?,
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without checking any field.
        if (this === other) return true
        // Rejects null and any other runtime class, which also lets the cast below always succeed.
        if (javaClass != other?.javaClass) return false

        other as AllowFilterResponse

        // Every array field uses the same three-way check: both null match, one null fails, and
        // two non-null arrays need contentEquals. contentEquals requires equal length and
        // pairwise-equal elements in order, so ["a","b"] differs from ["b","a"].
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
        if (allowChromeCastFilter != null) {
            if (other.allowChromeCastFilter == null) return false
            if (!allowChromeCastFilter.contentEquals(other.allowChromeCastFilter)) return false
        } else if (other.allowChromeCastFilter != null) return false
        // The Boolean? is compared by value, and null equals only null.
        if (allowQualityAsIsFilter != other.allowQualityAsIsFilter) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with the usual 31 multiplier. contentHashCode
     * agrees with contentEquals, so instances that equals accepts get the same hash.
     */
    override fun hashCode(): Int {
        // A null field contributes 0. Example: with every array null and only
        // allowQualityAsIsFilter = true, each step keeps 0 until the last gives 31*0 + 1231 =
        // 1231.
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

    /**
     * Joins a fixed label with every field in declaration order into one string; a field added to
     * the class is not shown here unless it is appended too.
     */
    override fun toString(): String {
        return "AllowFilterDto [allowTvingliveChannelFilter=" + allowTvingliveChannelFilter +
            "allowDrmChannelFilter=" + allowDrmChannelFilter +
            "allowNotPreviewChannelFilter=" + allowNotPreviewChannelFilter +
            "allowNewChannelFilter=" + allowNewChannelFilter +
            "allowBaseballChannelFilter=" + allowBaseballChannelFilter +
            "allowBaseballTvingtvFilter=" + allowBaseballTvingtvFilter +
            "allowSmrChannelFilter=" + allowSmrChannelFilter +
            "allowChannelFilter=" + allowChannelFilter +
            "allowChromeCastFilter=" + allowChromeCastFilter +
            "allowQualityAsIsFilter=" + allowQualityAsIsFilter +
            "]"
    }
}
