/*
 * Carries one banner's fields for every BannerItem look. Only the title and the label must be
 * present, and every other field may be null.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class BannerInfo(
    val price: String?,
    val schedule: String?,
    val label: LabelVo,
    val isAdult: Boolean?,
    val title: String,
    val id: String?,
    val imageUrl: String?,
    val linkUrl: String?,
    val code: String?,
    val name: String?,
    val description: String?,
    val thumbnailUrl: String?,
    val logoUrl: String?,
    val videoUrl: String?,
    val startDate: String?,
    val endDate: String?,
    val category: String?,
    val ageRating: String?,
    val badgeText: String?,
)
