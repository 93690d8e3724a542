package unnamed

/** One short-drama episode of the episode sheet; [id] is its code and [index] its place in the series. */
data class ShortsItem(
    val id: String,
    val index: Int,
    val title: String,
    val imageUrl: String,
    val description: String,
    val apiUrl: String,
    val isSelected: Boolean,
    val authGateInfo: Map<String, Map<String, String>>?,
)

/** The sheet's item as the view model keeps it: missing text becomes "", a missing index sorts last. */
fun ShortDramaItemResponse.toShortsItem(): ShortsItem = ShortsItem(
    id = code.orEmpty(),
    index = index ?: Int.MAX_VALUE,
    title = title.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
    description = description.orEmpty(),
    apiUrl = apiUrl.orEmpty(),
    isSelected = isSelected == true,
    authGateInfo = authGate,
)
