/*
 * Models one home-page section from the server. Every subclass shares the fields of a single
 * SectionInfo and adds the payload its kind carries. Because the class is sealed, the compiler
 * checks a when over it for exhaustiveness.
 */
package unnamed

import kotlin.time.Duration

/** One section of a home page as the server sends it; its kind says which items it holds. */
sealed class SectionSource(@JvmField val info: SectionInfo) {
    /**
     * Each accessor reads info on every call and returns the field unchanged, so null title, link
     * or image values reach the caller as null.
     */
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

/**
 * video may be null, so a video section can arrive without its media; the same holds for image
 * below.
 */
class VideoSection(info: SectionInfo, val video: SectionVideo?) : SectionSource(info)

class ImageSection(info: SectionInfo, val image: SectionImage?) : SectionSource(info)

class TextSection(info: SectionInfo, val text: String?) : SectionSource(info)

/**
 * entries are SectionSource values themselves, so a group can hold any kind, including other
 * groups.
 */
class GroupSection(info: SectionInfo, val entries: List<SectionSource>) : SectionSource(info)

class LinkSection(info: SectionInfo, val links: List<SectionLink>) : SectionSource(info)

/**
 * Carries only the shared info and no payload.
 */
class EmptySection(info: SectionInfo) : SectionSource(info)
