package unnamed

import com.ralromex.core.domain.push.model.PushInfoVo

/** The push settings the sports page asks for: the stored push info over the settings' context (ComponentHolder.loadPushInfo). */
suspend fun PlayerSettingWriter.getPushInfo(): Result<PushInfoVo> = runCatching {
    ComponentHolder(PushPreferences(settings.context, PreferenceStore(settings.context))).loadPushInfo()
}
