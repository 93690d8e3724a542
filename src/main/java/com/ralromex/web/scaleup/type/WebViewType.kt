package com.ralromex.web.scaleup.type

import android.os.Parcel
import android.os.Parcelable
import com.ralromex.core.domain.config.type.WebViewUrlType
import unnamed.WebChromeClientType
import unnamed.WebViewClientType

/**
 * What a web screen is opened for; passed under KEY_WEB_VIEW_TYPE. [urlType] is the page it loads
 * when the caller hands over no URL; the client types say which WebView clients it installs.
 */
enum class WebViewType(
    val urlType: WebViewUrlType? = null,
    val clientType: WebViewClientType = WebViewClientType.DEFAULT,
    val chromeClientType: WebChromeClientType = WebChromeClientType.DEFAULT,
) : Parcelable {
    DEFAULT,
    LINK,
    EXTERNAL,
    CUSTOM_URL,
    MODAL,
    PUSH,
    BOTTOM_SHEET,
    FLOATING_WEB_VIEW,
    SETTING(WebViewUrlType.LoginDeviceList),
    PROFILE(WebViewUrlType.Profile),
    ACCOUNT_SELECTION(WebViewUrlType.AccountSelection),
    ACCOUNT_PROFILE_WATCH_GRADE(WebViewUrlType.ProfileWatchGrade),
    LOGIN_DEVICE_LIST(WebViewUrlType.LoginDeviceList),
    SHARING,
    SHARE_ACCOUNT_INVALID,
    AUTH,
    AUTH_FLOW,
    CERTIFICATION,
    ADULT_CERTIFY,
    AGE_VERIFICATION,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebViewType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<WebViewType>(size)
        }
    }
}
