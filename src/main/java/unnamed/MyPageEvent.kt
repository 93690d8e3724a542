/*
 * Each tracked my-page action is its own subtype under one sealed parent whose screen is fixed at
 * MyScreen, so a when over MyPageEvent can be exhaustive. Plain taps are singletons with no data;
 * only the alarm event and the three toggles carry values.
 */
package unnamed

/** Events of the my page and its settings. */
sealed class MyPageEvent : AnalyticsTrackEvent(MyScreen)

/**
 * The only event here that carries PushSettings.
 */
class MyServiceAlarmClick(val pushSettings: PushSettings) : MyPageEvent()

/**
 * This and the next two toggle events share one shape: a single enabled flag.
 */
class MyNetworkSettingClick(val enabled: Boolean) : MyPageEvent()

class MyLivePreviewSettingClick(val enabled: Boolean) : MyPageEvent()

class MyWifiDownloadClick(val enabled: Boolean) : MyPageEvent()

object MySettingClick : MyPageEvent()

object MySubscriptionClick : MyPageEvent()

object MyManageSubscriptionClick : MyPageEvent()

object MyCashClick : MyPageEvent()

object MySubscriptionEnter : MyPageEvent()

object MyInquiryHistoryClick : MyPageEvent()

object MyInformationEditClick : MyPageEvent()

object MyAnnouncementClick : MyPageEvent()

object MyEventClick : MyPageEvent()

object MyHelpClick : MyPageEvent()

object MyLogoutClick : MyPageEvent()

object MyReturnClick : MyPageEvent()

object MyReturnOneClick : MyPageEvent()

object MyDownloadClick : MyPageEvent()

object MyAddProfileClick : MyPageEvent()

object MyAddAccountClick : MyPageEvent()

object MyFaqClick : MyPageEvent()

object MyPersonalRequestClick : MyPageEvent()

object MyCancelNextPayClick : MyPageEvent()

object MyRequestHistoryClick : MyPageEvent()

object MyPolicyClick : MyPageEvent()

object MyLoginListClick : MyPageEvent()

object MyReservationAlarmClick : MyPageEvent()

object MyLikeAlarmClick : MyPageEvent()

object MyContentsClick : MyPageEvent()
