/*
 * Holds one channel record as an immutable value, grouping string flags, numeric ordering fields
 * and nested name, description, price and image objects, with only the equality, hashing, copy and
 * toString that a data class generates.
 */
package com.ralromex.core.data.remote.source.model.main.common

/**
 * Every property is nullable with no default, so each must be passed explicitly and null-checked
 * when read; drm_multi_yn is typed Any?, so readers must test its runtime type first.
 */
data class CommonChannel(
    val admid: String?,
    val adpre: String?,
    val adult_yn: String?,
    val broadcast_type: String?,
    val category_code: String?,
    val category_name: CommonCategoryName?,
    val ch_home_m_url: String?,
    val ch_home_url: String?,
    val code: String?,
    val contenttype: String?,
    val dai_asset_id: String?,
    val description: CommonDescription?,
    val drm_multi_yn: Any?,
    val enm_code: String?,
    val fan_yn: String?,
    val free_yn: String?,
    val guest_watch_yn: String?,
    val hd_yn: String?,
    val image: List<CommonImage>?,
    val item_sale_yn: String?,
    val mcp_code: String?,
    val name: CommonName?,
    val no: Int?,
    val oversea_watch_yn: String?,
    val parent_code: String?,
    val price: CommonPrice?,
    val quality: String?,
    val scp_code: String?,
    val service_yn: String?,
    val sort_no: Int?,
    val stick_channel_no: Int?,
    val time_shift_time: Int?,
    val type: String?
)
