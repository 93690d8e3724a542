/*
 * Groups option settings as a plain value: gsmoProfileKey and downloadQuality may be null, while
 * the other six fields are non-null primitives.
 */
package com.ralromex.data.remote.source.model.boot

import androidx.annotation.Keep

@Keep
data class OptionDataDto constructor(
        val convivaLog: Boolean,
        val abrStartupLive: Long,
        val abrStartupVod: Long,
        val abrStartupAfterAd: Long,
        val abrStartupAfterAdIos: Long,
        val lowNetworkValue: Int,
        val gsmoProfileKey: String?,
        val downloadQuality: String?
)
