/*
 * Holds optional descriptors of one media event: channel, program, category, genre, billing and
 * purchase fields. Every field is nullable and defaults to null. @JvmOverloads generates Java
 * constructors that take leading prefixes of the parameter list.
 */
package unnamed

/**
 * As a data class, its generated equals, hashCode, copy and component functions cover all 25
 * properties.
 */
data class EventContent @JvmOverloads constructor(
    val mediaType: String? = null,
    val channelCode: String? = null,
    val channelName: String? = null,
    val programCode: String? = null,
    val programName: String? = null,
    val mediaCode: String? = null,
    val categoryCode: String? = null,
    val categoryName: String? = null,
    val contentType: String? = null,
    val mediaClipType: String? = null,
    val relatedMediaCode: String? = null,
    val isFree: Boolean? = null,
    val isPartialFree: Boolean? = null,
    val serviceType: String? = null,
    val billingPackageTag: String? = null,
    val isTvod: Boolean? = null,
    val sourcePageType: String? = null,
    val sourceBandCode: String? = null,
    val programTitle: String? = null,
    val genreCode: String? = null,
    val genreName: String? = null,
    val priceType: String? = null,
    val productType: String? = null,
    val consumeType: String? = null,
    val purchaseType: String? = null
)
