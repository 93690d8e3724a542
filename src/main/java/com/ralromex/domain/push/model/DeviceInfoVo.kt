/*
 * Immutable value holding a device's identifiers, OS and app versions, and several code strings.
 * @Keep keeps it through code shrinking.
 */
package com.ralromex.domain.push.model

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
