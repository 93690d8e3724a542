/*
 * Bundles device details, a web UI type name and a user number into one value whose fields are all
 * non-null strings. The companion create factory builds it by copying each matching DeviceInfoVo
 * field across by name.
 */
package com.ralromex.core.webkit.js.model

import com.ralromex.core.domain.push.model.DeviceInfoVo

data class InitializedAppConfigInfo(
    val deviceId: String,
    val apiKey: String,
    val deviceName: String,
    val deviceOsVersion: String,
    val deviceAppId: String,
    val deviceAppVersion: String,
    val screenCode: String,
    val networkCode: String,
    val osCode: String,
    val teleCode: String,
    val deviceModel: String,
    val uiType: String,
    val userNo: String,
) {
    companion object {
        /**
         * Copies eleven fields unchanged from deviceInfoVo. It stores uiType as the uiName string
         * of webUiType rather than the webUiType value itself, and passes userNo through as given.
         */
        fun create(
            deviceInfoVo: DeviceInfoVo,
            webUiType: WebUiType,
            userNo: String,
        ): InitializedAppConfigInfo {
            return InitializedAppConfigInfo(
                deviceId = deviceInfoVo.deviceId,
                apiKey = deviceInfoVo.apiKey,
                deviceName = deviceInfoVo.deviceName,
                deviceOsVersion = deviceInfoVo.deviceOsVersion,
                deviceAppId = deviceInfoVo.deviceAppId,
                deviceAppVersion = deviceInfoVo.deviceAppVersion,
                screenCode = deviceInfoVo.screenCode,
                networkCode = deviceInfoVo.networkCode,
                osCode = deviceInfoVo.osCode,
                teleCode = deviceInfoVo.teleCode,
                deviceModel = deviceInfoVo.deviceModel,
                uiType = webUiType.uiName,
                userNo = userNo,
            )
        }
    }
}
