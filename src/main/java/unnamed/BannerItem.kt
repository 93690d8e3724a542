package unnamed

/** A banner of a banner section, in one of its looks. */
sealed interface BannerItem {
    val info: BannerInfo
}

data class BigBannerItem(override val info: BannerInfo) : BannerItem

data class LogoBannerItem(override val info: BannerInfo) : BannerItem

data class PosterBannerItem(override val info: BannerInfo) : BannerItem

data class DefaultBannerItem(override val info: BannerInfo) : BannerItem

data class TextBannerItem(override val info: BannerInfo) : BannerItem

data class SquareBannerItem(override val info: BannerInfo) : BannerItem
