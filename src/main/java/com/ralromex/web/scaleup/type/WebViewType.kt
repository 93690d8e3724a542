package com.ralromex.web.scaleup.type

/** What a web screen is opened for; passed by name under KEY_WEB_VIEW_TYPE. */
enum class WebViewType {
    DEFAULT,
    LINK,
    EXTERNAL,
    CUSTOM_URL,
    MODAL,
    PUSH,
    BOTTOM_SHEET,
    FLOATING_WEB_VIEW,
    SETTING,
    PROFILE,
    ACCOUNT_SELECTION,
    ACCOUNT_PROFILE_WATCH_GRADE,
    LOGIN_DEVICE_LIST,
    SHARING,
    SHARE_ACCOUNT_INVALID,
    AUTH,
    AUTH_FLOW,
    CERTIFICATION,
    ADULT_CERTIFY,
    AGE_VERIFICATION,
}
