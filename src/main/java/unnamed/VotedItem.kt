/*
 * A vote card model that meets the ContentItem contract by reusing its own fields under other
 * names, while isLive and isSelected are always false.
 */
package unnamed

import com.ralromex.core.ui.model.UiText

data class VotedItem(
    override val title: String,
    override val subTitle: String,
    val ctaText: UiText.Res,
    val items: ItemList3,
    val selectedItemIds: MapKeySet,
    val bottomMessage: String = "",
    val requiresLogin: Boolean = false,
    val backgroundColorHex: String? = null,
    val titleAccentColorHex: String? = null,
    val bannerUrl: String? = null
) : ContentItem {
    /**
     * badgeText is bannerUrl, imageUrl is bottomMessage, link is titleAccentColorHex and
     * thumbnailUrl is backgroundColorHex, so an item with the default bottomMessage reports
     * imageUrl as an empty string rather than null.
     */
    override val badgeText: String? get() = bannerUrl
    override val imageUrl: String? get() = bottomMessage
    override val link: String? get() = titleAccentColorHex
    override val isLive: Boolean get() = false
    override val label: UiText get() = ctaText
    override val isSelected: Boolean get() = false
    override val thumbnailUrl: String? get() = backgroundColorHex

    /**
     * The printed class name is Voted.
     */
    override fun toString(): String =
        "Voted(title=$title, subTitle=$subTitle, ctaText=$ctaText, items=$items, selectedItemIds=$selectedItemIds, " +
            "bottomMessage=$bottomMessage, requiresLogin=$requiresLogin, backgroundColorHex=$backgroundColorHex, " +
            "titleAccentColorHex=$titleAccentColorHex, bannerUrl=$bannerUrl)"
}
