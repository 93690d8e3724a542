/*
 * Carries the colors, image, link and title texts of one highlight banner, and every field is
 * nullable.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.paramount.highlightBanner

import androidx.annotation.Keep

@Keep
data class ParamountHighlightBannerContent(
    val background_color_left: String?,
    val background_color_right: String?,
    val banner_bc_notice: Any?,
    val banner_bc_notice_color: Any?,
    val banner_image_type: String?,
    val banner_image_url: String?,
    val banner_link_move_type: String?,
    val banner_link_url: String?,
    val banner_sub_title: String?,
    val banner_sub_title2: String?,
    val banner_sub_title2_bold: String?,
    val banner_sub_title3: String?,
    val banner_sub_title3_bold: String?,
    val banner_sub_title_bold: String?,
    val banner_title: String?,
    val banner_title2: String?,
    val banner_title2_bold: String?,
    val banner_title3: String?,
    val banner_title3_bold: String?,
    val banner_title_bold: String?
)
