package unnamed

import com.ralromex.core.domain.authgate.model.RawAuthGateAction

/** A feature's gate params from the response; a feature left out of it has no params. */
fun Map<String, String>?.toRawAuthGateAction(): RawAuthGateAction =
    if (this == null) RawAuthGateAction.EMPTY else RawAuthGateAction(this)

/** The gate action of one feature: the feature's label as trigger and its params from the gate. */
fun getAuthGateAction(authGate: com.ralromex.core.domain.authgate.model.AuthGate, trigger: FeatureFlag): com.ralromex.core.domain.authgate.model.AuthGateAction {
    val raw = when (trigger) {
        FeatureFlag.CHROMECAST -> authGate.chromecast
        FeatureFlag.BOOKMARK -> authGate.bookmark
        FeatureFlag.TVINGTALK -> authGate.tvingtalk
        FeatureFlag.TVINGTALK_REPORT -> authGate.tvingtalkReport
        FeatureFlag.TVINGTALK_LIKE -> authGate.tvingtalkLike
        FeatureFlag.LIVE_RESERVATION -> authGate.liveReservation
        FeatureFlag.PLAY_CONTENTS -> authGate.playContents
        FeatureFlag.PLAY_CONTENTS_CTA -> authGate.playContentsCta
        FeatureFlag.END_PREVIEW -> authGate.endPreview
        FeatureFlag.LIKE -> authGate.like
        FeatureFlag.SPEED -> authGate.speed
        FeatureFlag.WISH -> authGate.wish
        FeatureFlag.DOWNLOAD -> authGate.download
        FeatureFlag.QUALITY -> authGate.quality
        FeatureFlag.PROGRESSBAR -> authGate.progressbar
        FeatureFlag.PIP -> authGate.pip
    }
    return com.ralromex.core.domain.authgate.model.AuthGateAction(trigger.label, raw.params, null)
}

/** The same gate action, tagged with where it was raised (home type, program, trigger) for the entry event logs. */
fun com.ralromex.core.domain.authgate.model.AuthGateAction.withEntryEvent(
    homeType: String? = null,
    programCode: String? = null,
    programTitle: String? = null,
    trigger: String? = null,
    serviceType: String? = null,
): com.ralromex.core.domain.authgate.model.AuthGateAction =
    copy(entryEventProperty = com.ralromex.core.domain.analytics.model.EntryEventProperty(homeType, serviceType, programCode, programTitle, trigger))
