// The home sections as the server describes them, and the section models that BillingWebBridge.buildSections makes of them.
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.home.model.LabelVo
import kotlin.time.Duration

/** What every section carries, whatever its kind. */
data class SectionInfo(
    val id: String,
    val sectionType: String,
    val order: Int,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val linkUrl: String?,
    val linkTitle: String?,
    val imageUrl: String?,
    val amplitude: Map<String, Any?>?,
)

/** One section of a home page as the server sends it; its kind says which items it holds. */
sealed class SectionSource(@JvmField val info: SectionInfo) {
    fun id(): String = info.id
    fun sectionType(): String = info.sectionType
    fun order(): Int = info.order
    fun title(): String? = info.title
    fun subTitle(): String? = info.subTitle
    fun description(): String? = info.description
    fun linkUrl(): String? = info.linkUrl
    fun linkTitle(): String? = info.linkTitle
    fun imageUrl(): String? = info.imageUrl
    fun amplitude(): Map<String, Any?>? = info.amplitude
}

/** A content (channel or program) listed in a section. */
data class SectionContent(val code: String, val title: String?, val imageUrl: String?)

/** A content paired with the display type of the section that lists it. */
data class SectionContentItem(val content: SectionContent, val type: Enum<*>)

data class SectionBanner(
    val price: String?,
    val schedule: String?,
    val label: LabelVo,
    val isAdult: Boolean?,
    val title: String?,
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

data class SectionEvent(val id: String?, val imageUrl: String?, val linkUrl: String?)

data class SectionLink(val id: String?, val title: String?, val url: String?, val imageUrl: String?)

data class SectionTag(
    val highlighted: Boolean,
    val title: String?,
    val shortTitle: String?,
    val fullTitle: String?,
    val imageUrl: String?,
    val code: String?,
)

data class SectionVideo(val url: String, val thumbnailUrl: String?)

data class SectionImage(val url: String, val width: Int, val height: Int)

class ChannelSection(info: SectionInfo, val type: Enum<*>, val items: List<SectionContent>) : SectionSource(info)

class ProgramSection(
    info: SectionInfo,
    val type: Enum<*>,
    val items: List<SectionContent>,
    val tags: List<SectionTag>?,
    val backgroundUrl: String?,
) : SectionSource(info)

class BannerSection(info: SectionInfo, val type: Enum<*>, val banners: List<SectionBanner>, val rollingInterval: Duration) : SectionSource(info)

class EventSection(info: SectionInfo, val events: List<SectionEvent>) : SectionSource(info)

class VideoSection(info: SectionInfo, val video: SectionVideo?) : SectionSource(info)

class ImageSection(info: SectionInfo, val image: SectionImage?) : SectionSource(info)

class TextSection(info: SectionInfo, val text: String?) : SectionSource(info)

class GroupSection(info: SectionInfo, val entries: List<SectionSource>) : SectionSource(info)

class LinkSection(info: SectionInfo, val links: List<SectionLink>) : SectionSource(info)

class EmptySection(info: SectionInfo) : SectionSource(info)

object ChannelMapper {
    fun toItem(channel: SectionContent, type: Enum<*>): SectionContentItem = SectionContentItem(channel, type)
}

object ProgramMapper {
    fun toItem(program: SectionContent, type: Enum<*>): SectionContentItem = SectionContentItem(program, type)
}

/** Where a section's header text comes from, by section id. */
interface SectionHeaderSource {
    suspend fun headerFor(sectionId: String): Result<String>
}

/** A result as the text a page shows: the value, or "" for a failure or no value. */
object ResultFormatter {
    @JvmStatic
    fun format(result: Result<*>): String = result.getOrNull()?.toString() ?: ""
}

/** Where the sections were asked for (the page and its position). */
data class SectionContext(val pageCode: String, val position: Int)

data class SectionHeader(val id: String, val text: String)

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

/** The media of a video or image section. */
data class SectionMedia(val video: SectionVideo? = null, val image: SectionImage? = null)

data class VideoMediaItem(val media: SectionMedia)
data class ImageMediaItem(val media: SectionMedia)
data class TextItem(val text: String)
data class GroupEntriesItem(val entries: List<SectionSource>)
data class LinkItem(val id: String?, val title: String?, val url: String?, val imageUrl: String?)
data class TagItem(val highlighted: Boolean, val title: String, val shortTitle: String, val imageUrl: String?, val code: String)

/** How a band lays out its items. */
enum class BandLayout { SINGLE_BAND_GRID, MULTI_BAND_HORIZONTAL }

data class HomeSection(
    val type: String,
    val order: Int,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val header: SectionHeader,
    val items: List<Any?>,
    val tags: List<TagItem>,
    val scrollDirection: ScrollDirection,
    val layout: BandLayout,
    val linkUrl: String?,
    val linkTitle: String?,
    val imageUrl: String?,
    val amplitude: Map<String, Any?>?,
    val rollingSeconds: Long?,
    val backgroundUrl: String?,
)

data class HomeSections(val key: String, val context: SectionContext?, val sections: List<HomeSection>, val gate: AuthGate?)
