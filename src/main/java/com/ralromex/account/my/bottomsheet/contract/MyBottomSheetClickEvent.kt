package com.ralromex.account.my.bottomsheet.contract

/** A tap on the my-page bottom sheet's menu. */
sealed interface MyBottomSheetClickEvent

data object SettingMenuClick : MyBottomSheetClickEvent

data object UserInfoMenuClick : MyBottomSheetClickEvent

data object SignOutMenuClick : MyBottomSheetClickEvent
