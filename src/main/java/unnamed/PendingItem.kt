/*
 * Holds one pending entry's texts, colors, items and login requirement as read-only properties and
 * exposes them through the ContentItem accessors. equals, hashCode and toString walk the same ten
 * constructor properties in order, so equal items hash alike. requiresLoginFlag is left out of all
 * three, since it always equals requiresLogin.
 */
package unnamed

import com.ralromex.core.ui.model.UiText

internal class PendingItem(
    @get:JvmName("titleValue") val title: String,
    val subTitle: String,
    val ctaText: UiText,
    val ctaTime: String?,
    val items: ReadOnlyObjectList<*>,
    val bottomMessage: String,
    val requiresLogin: Boolean,
    val backgroundColorHex: String?,
    val titleAccentColorHex: String?,
    val bannerUrl: String?
) : ContentItem {
    /**
     * Copied from requiresLogin at construction; both are read-only, so the two never differ.
     */
    val requiresLoginFlag: Boolean = requiresLogin

    override fun getTitle(): String = title

    override fun getDescription(): String? = ctaTime

    override fun getThumbnailUrl(): String? = subTitle

    override fun getSubtitle(): String? = backgroundColorHex

    override fun getLabel(): UiText? = ctaText

    override fun getImageUrl(): String? = bottomMessage

    /**
     * isLive reads the copied flag while isSelected reads requiresLogin directly, so both report
     * the same value.
     */
    override fun isLive(): Boolean = requiresLoginFlag

    override fun getBadgeText(): String? = bannerUrl

    override fun getLink(): String? = titleAccentColorHex

    override fun isSelected(): Boolean = requiresLogin

    /**
     * Returns true at once for the same reference. Otherwise another PendingItem must match on all
     * ten constructor properties, and nullable ones count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is PendingItem) {
                val that = other
                if (this.title == that.title &&
                    this.subTitle == that.subTitle &&
                    this.ctaText == that.ctaText &&
                    this.ctaTime == that.ctaTime &&
                    this.items == that.items &&
                    this.bottomMessage == that.bottomMessage &&
                    this.requiresLogin == that.requiresLogin &&
                    this.backgroundColorHex == that.backgroundColorHex &&
                    this.titleAccentColorHex == that.titleAccentColorHex &&
                    this.bannerUrl == that.bannerUrl
                ) {
                    return true
                }
            }

            return false
        } else {
            return true
        }
    }

    /**
     * Folds the same properties as equals, in the same order, multiplying by 31 at each step. Each
     * null nullable property contributes 0.
     */
    override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = result * 31 + this.subTitle.hashCode()
        result = result * 31 + this.ctaText.hashCode()
        result = result * 31 + (if (this.ctaTime == null) 0 else this.ctaTime.hashCode())
        result = result * 31 + this.items.hashCode()
        result = result * 31 + this.bottomMessage.hashCode()
        result = result * 31 + this.requiresLogin.hashCode()
        result = result * 31 + (if (this.backgroundColorHex == null) 0 else this.backgroundColorHex.hashCode())
        result = result * 31 + (if (this.titleAccentColorHex == null) 0 else this.titleAccentColorHex.hashCode())
        return result * 31 + (if (this.bannerUrl == null) 0 else this.bannerUrl.hashCode())
    }

    /**
     * Prints as Pending(title=..., ...), using the shorter name Pending rather than the class
     * name.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Pending(title=")
        sb.append(this.title)
        sb.append(", subTitle=")
        sb.append(this.subTitle)
        sb.append(", ctaText=")
        sb.append(this.ctaText)
        sb.append(", ctaTime=")
        sb.append(this.ctaTime)
        sb.append(", items=")
        sb.append(this.items)
        sb.append(", bottomMessage=")
        sb.append(this.bottomMessage)
        sb.append(", requiresLogin=")
        sb.append(this.requiresLogin)
        sb.append(", backgroundColorHex=")
        sb.append(this.backgroundColorHex)
        sb.append(", titleAccentColorHex=")
        sb.append(this.titleAccentColorHex)
        sb.append(", bannerUrl=")
        sb.append(this.bannerUrl)
        sb.append(")")
        return sb.toString()
    }
}
