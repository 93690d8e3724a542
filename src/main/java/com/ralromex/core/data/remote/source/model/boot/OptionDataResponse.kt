/*
 * Immutable value holder for option settings; only gsmoProfileKey and downloadQuality are
 * nullable, so readers must handle their absence.
 */
package com.ralromex.core.data.remote.source.model.boot

data class OptionDataResponse(
    val convivaLog: Boolean,
    val abrStartupLive: Long,
    val abrStartupVod: Long,
    val abrStartupAfterAd: Long,
    val abrStartupAfterAdIos: Long,
    val lowNetworkValue: Int,
    val gsmoProfileKey: String?,
    val downloadQuality: String?
)
