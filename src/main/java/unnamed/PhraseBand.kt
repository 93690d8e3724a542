/*
 * Content band record: name parts, type, items, filters and a nullable next API URL.
 */
package unnamed

data class PhraseBand(
    override val bandName: List<Any?>,
    val nextApiUrl: String?,
    override val bandType: String,
    val items: List<Any?>,
    val filter: List<Any?>,
) : ContentItem2
