/*
 * Five tap events: two plain objects and three toggles that each carry a Boolean isChecked.
 * Because the interface is sealed, a when over them can be checked for exhaustiveness.
 */
package com.ralromex.account.my.notisetting.contract

/** A tap on the notification settings screen. */
sealed interface MySettingNotificationClickEvent

data object NotificationBackClicked : MySettingNotificationClickEvent
data class AppNotificationToggled(val isChecked: Boolean) : MySettingNotificationClickEvent
data class PushNotificationToggled(val isChecked: Boolean) : MySettingNotificationClickEvent
data class EventNotificationToggled(val isChecked: Boolean) : MySettingNotificationClickEvent
data object NotificationSettingsClicked : MySettingNotificationClickEvent
