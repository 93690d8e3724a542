/*
 * Describes a broadcast entry through nullable string codes; service_open_date is the only numeric
 * field, a Long.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonBroadcastUrl(
    val drm_vod_file_code: String?,
    val hd_yn: String?,
    val network_code: String?,
    val os_code: String?,
    val screen_code: String?,
    val service_open_date: Long?,
    val tele_code: String?
)
