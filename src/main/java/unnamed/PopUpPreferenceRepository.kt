package unnamed

import javax.inject.Inject
import javax.inject.Singleton

/** The back-office popup's stored state: whether the user has viewed it. */
@Singleton
class PopUpPreferenceRepository @Inject constructor(@JvmField val preferences: AppPreference) {
    fun setPopUpShown(shown: Boolean) = preferences.put("IS_USER_VIEW_POPUP", shown)
}
