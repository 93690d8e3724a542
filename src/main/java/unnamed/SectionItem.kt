/*
 * One menu section entry; isSelected is mutable and counts in equals and hashCode, so changing it
 * changes both.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.TopMenuUriType

data class SectionItem(
    val title: String,
    val iconUrl: String?,
    val menuType: MenuType,
    val uri: String,
    val topMenuUriType: TopMenuUriType?,
    var isSelected: Boolean
)
