/*
 * Page of VOD clip items with a next API URL that may be null.
 */
package unnamed

data class VodClips(
    val items: ArrayList<*>,
    val nextApiUrl: String?,
)
