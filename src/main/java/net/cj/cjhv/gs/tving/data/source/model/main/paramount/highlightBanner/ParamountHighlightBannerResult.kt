/*
 * Describes one highlight banner entry: its banner type, linked content, display window and
 * position, and tag image, with every field nullable.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.paramount.highlightBanner

import androidx.annotation.Keep

/**
 * Keeps this class and its snake_case members from being removed or renamed by code shrinking, so
 * field names still match the keys they are mapped from.
 */
@Keep
data class ParamountHighlightBannerResult(
    val add_clip : Any?,
    val banner_type : String?,
    val content : ParamountHighlightBannerContent?,
    val content_code : String?,
    val content_type : String?,
    val display_end_date : String?,
    val display_position : Int?,
    val display_start_date : String?,
    val mapping_contents_name : Any?,
    val mapping_image_type : Any?,
    val mapping_image_url : Any?,
    val position_title : String?,
    val shopping_info : Any?,
    val tag_mapping_image_type : String?,
    val tag_mapping_image_url : Any?
)
