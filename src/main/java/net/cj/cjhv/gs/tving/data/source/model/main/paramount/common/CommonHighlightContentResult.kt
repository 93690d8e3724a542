/*
 * Describes one highlight entry: its linked content, code and type, display dates kept as plain
 * strings, position and image mapping. Every field is nullable, and several are untyped Any?
 * values.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.paramount.common

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class CommonHighlightContentResult(
    val add_clip: Any?,
    val banner_type: Any?,
    val content: CommonContentInfo?,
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
