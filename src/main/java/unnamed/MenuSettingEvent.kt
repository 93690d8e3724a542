package unnamed

/** The provisioned menus arrived while the menu settings screen asked for them (the main screen's provisioning load). */
data object MenuSettingEvent : UiEvent
