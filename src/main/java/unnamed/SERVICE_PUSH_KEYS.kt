package unnamed

/*
 * The push-notification settings of the notification settings screen (MyNotificationSettingsViewModel).
 * The tree has no push-settings API, so the settings are the app preferences the rest of the app reads
 * and writes for them (CheckWhiteListUseCase's in-app agreement, MySettingActivity): the four service
 * keys read as one flag, PREF_EVENT the event (marketing) push, PREF_MOBILE_NETWORK_NOTICE the night push.
 */

/** The preference keys of the service push: any of them on counts as on; all are written together. */
internal val SERVICE_PUSH_KEYS = listOf("PREF_FAN_VOD", "PREF_FAN_LIVE", "PREF_PROGRAM", "PREF_TVING_LIVE")
