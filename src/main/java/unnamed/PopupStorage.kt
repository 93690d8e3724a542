package unnamed

/** Where the popup's choices are stored (POPUP_CODE_, POPUP_DISABLED_DAY_ and its click date, by popup code). */
class PopupStorage(@JvmField val store: PreferenceStore)
