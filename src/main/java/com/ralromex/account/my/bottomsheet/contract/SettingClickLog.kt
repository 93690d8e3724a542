package com.ralromex.account.my.bottomsheet.contract

/** The bottom sheet's analytics logs, one for each menu. */
data object SettingClickLog
