/*
 * Holds a video's download state, playability and expiry, and builds updated copies from new state
 * values and an optional DownloadSummary.
 */
package com.ralromex.vod.detail.model

import unnamed.DownloadState
import unnamed.DownloadStateNone
import unnamed.DownloadSummary
import unnamed.isExpired

data class DownloadInfo(
    val state: DownloadState = DownloadStateNone,
    val isPlayable: Boolean = false,
    val isExpired: Boolean = false,
    val expiresOn: Long = 0
) {
    /**
     * State and playability are always replaced. The expiry fields change only when both the
     * summary and its expiresOn are non-null, with isExpired evaluated at call time; otherwise the
     * previous values stay.
     */
    fun updated(state: DownloadState, isPlayable: Boolean, expirySummary: DownloadSummary?) = copy(
        state = state,
        isPlayable = isPlayable,
        isExpired = expirySummary?.expiresOn?.isExpired() ?: isExpired,
        expiresOn = expirySummary?.expiresOn ?: expiresOn
    )
}
