/*
 * Holds sixteen RawAuthGateAction entries, one per gated feature, as one Parcelable value.
 * Parcelize generates the parcel code from the primary constructor, and each entry is written and
 * read through RawAuthGateAction's own writeToParcel and CREATOR.
 */
package com.ralromex.core.domain.authgate.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthGate(
    val chromecast: RawAuthGateAction,
    val bookmark: RawAuthGateAction,
    val tvingtalk: RawAuthGateAction,
    val tvingtalkReport: RawAuthGateAction,
    val tvingtalkLike: RawAuthGateAction,
    val liveReservation: RawAuthGateAction,
    val playContents: RawAuthGateAction,
    val playContentsCta: RawAuthGateAction,
    val endPreview: RawAuthGateAction,
    val like: RawAuthGateAction,
    val speed: RawAuthGateAction,
    val wish: RawAuthGateAction,
    val download: RawAuthGateAction,
    val quality: RawAuthGateAction,
    val progressbar: RawAuthGateAction,
    val pip: RawAuthGateAction,
) : Parcelable {
    /**
     * Builds an instance where every field is RawAuthGateAction.EMPTY, so each feature has an
     * empty parameter map instead of a missing entry. Parcelize uses only the primary constructor,
     * so this one does not affect the parcel layout.
     */
    constructor() : this(
        chromecast = RawAuthGateAction.EMPTY,
        bookmark = RawAuthGateAction.EMPTY,
        tvingtalk = RawAuthGateAction.EMPTY,
        tvingtalkReport = RawAuthGateAction.EMPTY,
        tvingtalkLike = RawAuthGateAction.EMPTY,
        liveReservation = RawAuthGateAction.EMPTY,
        playContents = RawAuthGateAction.EMPTY,
        playContentsCta = RawAuthGateAction.EMPTY,
        endPreview = RawAuthGateAction.EMPTY,
        like = RawAuthGateAction.EMPTY,
        speed = RawAuthGateAction.EMPTY,
        wish = RawAuthGateAction.EMPTY,
        download = RawAuthGateAction.EMPTY,
        quality = RawAuthGateAction.EMPTY,
        progressbar = RawAuthGateAction.EMPTY,
        pip = RawAuthGateAction.EMPTY,
    )
}
