package unnamed

import javax.inject.Inject

/** The app's stored settings, which the start-up initializers write before any screen reads them. */
class SettingRepository @Inject constructor(val preferences: PreferenceStore)
