/*
 * An immutable value holding eleven device, app, OS and network strings, compared field by field
 * as a data class.
 */
package com.ralromex.core.domain.push.model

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
    val deviceModel: String,
)
