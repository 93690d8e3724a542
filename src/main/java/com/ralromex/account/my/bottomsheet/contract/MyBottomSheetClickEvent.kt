package com.ralromex.account.my.bottomsheet.contract

/** A tap on the my-page bottom sheet's menu. */
sealed interface MyBottomSheetClickEvent

data object SettingMenuClick : MyBottomSheetClickEvent
data object UserInfoMenuClick : MyBottomSheetClickEvent
data object SignOutMenuClick : MyBottomSheetClickEvent

/** The bottom sheet's analytics logs, one for each menu. */
data object SettingClickLog
data object UserInfoClickLog
data object SignOutClickLog
