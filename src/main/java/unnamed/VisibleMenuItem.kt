/*
 * Data class implementing MenuTooltipState with menu type, tooltip id, text and optional
 * background colour.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType

public data class Visible(
    val menuType: MenuType,
    val tooltipId: String,
    val text: String,
    val backgroundColor: String?,
) : MenuTooltipState
