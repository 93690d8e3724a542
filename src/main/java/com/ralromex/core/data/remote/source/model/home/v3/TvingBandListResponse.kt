/*
 * Holds a response whose "bands" and "authGate" JSON keys are mapped onto renamed Kotlin
 * properties.
 */
package com.ralromex.core.data.remote.source.model.home.v3

import unnamed.jj0
import unnamed.puj
import com.google.gson.annotations.SerializedName as xwg

data class TvingBandListResponse(
    @field:xwg("bands")
    val bandList: List<puj>,
    @field:xwg("authGate")
    val authGate: jj0?
)
