/*
 * Describes one result entry: its content, codes, display position and dates, and mapping image
 * details, with every field nullable.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

@Keep
data class CommonResult(
    val add_clip: Any?,
    val banner_type: Any?,
    val content: CommonContent?,
    val content_code: String?,
    val content_type: String?,
    val display_end_date: String?,
    val display_position: Int?,
    val display_start_date: String?,
    val mapping_contents_name: String?,
    val mapping_image_type: String?,
    val mapping_image_url: Any?,
    val position_title: String?,
    val shopping_info: Any?,
    val tag_mapping_image_type: String?,
    val tag_mapping_image_url: Any?
)
