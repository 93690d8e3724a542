/*
 * Groups a device's identifiers, OS and app versions, model, API key and several code strings into
 * one immutable value.
 */
package com.ralromex.core_domain.push.model

import androidx.annotation.Keep

@Keep
data class DeviceInfoVo(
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
    val deviceModel: String
)
