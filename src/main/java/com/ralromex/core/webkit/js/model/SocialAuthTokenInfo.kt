/*
 * Bundles a social login token with device details; build it through create, which copies five
 * device fields out of a DeviceInfoVo so callers pass only provider, token, optional oauthId and
 * pocType.
 */
package com.ralromex.core.webkit.js.model

import com.ralromex.core.domain.push.model.DeviceInfoVo

data class SocialAuthTokenInfo(
    val provider: String,
    val token: String,
    val oauthId: String? = null,
    val deviceId: String,
    val deviceName: String,
    val deviceModel: String,
    val teleCode: String,
    val networkCode: String,
    val pocType: String
) {
    companion object {
        /**
         * oauthId defaults to null, as in the constructor, so callers without one may omit it.
         */
        fun create(
            provider: String, token: String, oauthId: String? = null, deviceInfoVo: DeviceInfoVo, pocType: String
        ): SocialAuthTokenInfo {
            return SocialAuthTokenInfo(
                provider = provider,
                token = token,
                oauthId = oauthId,
                deviceId = deviceInfoVo.deviceId,
                deviceName = deviceInfoVo.deviceName,
                deviceModel = deviceInfoVo.deviceModel,
                teleCode = deviceInfoVo.teleCode,
                networkCode = deviceInfoVo.networkCode,
                pocType = pocType
            )
        }
    }
}
