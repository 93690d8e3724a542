/*
 * A shorts entry read from JSON, each property bound to the key of the same name.
 */
package unnamed

data class VodShortsItem(
    @JsonName("code")             val code: String,
    @JsonName("title")            val title: String,
    @JsonName("imageUrl")         val imageUrl: String,
    @JsonName("fallbackImageUrl") val fallbackImageUrl: String,
    @JsonName("linkUrl")          val linkUrl: String,
)
