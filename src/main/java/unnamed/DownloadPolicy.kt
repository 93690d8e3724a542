package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The movie screen's first-view guide flags and the VOD player's fan switch, in the stored preferences
 * (the fan alert of a content kind is the PREF_FAN_<kind> switch the settings screens keep).
 */
class DownloadPolicy(@JvmField val loader: ConfigLoader) : GuidePreference, ContentPreferenceStore {
    override fun isShown(type: GuideContentType): Result<Boolean> = runCatching { loader.isOn("PREF_GUIDE_" + type.name, false) }

    override fun setShown(type: GuideContentType) = loader.setOn("PREF_GUIDE_" + type.name, true)

    override val changes: Flow<Boolean> get() = loader.changes("PREF_FAN_" + ContentKind.VOD.name, false)

    override suspend fun isEnabled(type: ContentKind): Result<Boolean> = runCatching { loader.isOn("PREF_FAN_" + type.name, false) }
}
