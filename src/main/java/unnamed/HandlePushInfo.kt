package unnamed

import com.ralromex.core.domain.push.model.PushInfoVo

/** Stores the push settings the sports page set (ComponentHolder.savePushInfo). */
suspend fun PlayerSettingObserver.handlePushInfo(pushInfo: PushInfoVo) {
    ComponentHolder(PushPreferences(settings.context, PreferenceStore(settings.context))).savePushInfo(pushInfo)
}
