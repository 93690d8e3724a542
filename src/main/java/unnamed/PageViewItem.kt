package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/** One item of a band as a page view reports it: its title and its labels. */
data class PageViewItem(
    val title: String?,
    val label: LabelVo?,
)

/** The feature title that a page view reports for an item (empty for a missing item or title). */
fun PageViewItem?.getLabelFromItem(): String = this?.title.orEmpty()

fun PageViewItem.toLabelVo(): LabelVo? = label
