/*
 * Popup analytics events, all tracked under HomeScreen.
 */
package unnamed

/** The app's own (native) pop-ups. */
sealed class NativePopupEvent : AnalyticsTrackEvent(HomeScreen)

object NativePopupEnter : NativePopupEvent()

/**
 * Every click detail may be null.
 */
class NativePopupClick(
    val popupType: String?,
    val type: String?,
    val imageSequence: Int?,
    val imageUrl: String?,
    val pageUrl: String?,
    val popupCode: String?,
) : NativePopupEvent()
