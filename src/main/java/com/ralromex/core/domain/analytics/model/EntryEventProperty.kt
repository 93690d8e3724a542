/*
 * Parcelable, serializable set of optional entry properties that turns itself into a key-value
 * list for analytics.
 */
package com.ralromex.core.domain.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EntryEventProperty(
    val homeType: String? = null,
    val serviceType: String? = null,
    val programCode: String?= null,
    val programTitle: String? = null,
    val trigger: String? = null
) : Parcelable {

    /**
     * Adds a snake_case pair only for each non-null field, in a fixed order; for example, setting
     * only programCode gives [program_code to its value], and all-null fields give an empty list.
     */
    fun toAnalyticsMap(): QueryParams {
        val mutableList = mutableListOf<Pair<String, Any>>()
        homeType?.let { mutableList.add("home_type" to it) }
        serviceType?.let { mutableList.add("service_type" to it) }
        programCode?.let { mutableList.add("program_code" to it) }
        programTitle?.let { mutableList.add("program_title" to it) }
        trigger?.let { mutableList.add("trigger" to it) }
        return mutableList.toList()
    }
}
