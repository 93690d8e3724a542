package unnamed

import com.google.gson.Gson
import com.ralromex.core.domain.authgate.model.AuthGate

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

/** Orders the episodes by their place in the series (ShortDramaEpisodeViewModel.loadEpisodes, [kind] 9). */
class ShortsItemComparator(private val kind: Int) : Comparator<ShortsItem> {
    override fun compare(a: ShortsItem, b: ShortsItem): Int = a.index.compareTo(b.index)
}

/** A category tab of the episode sheet, and the URL of its episodes. */
data class ShortDramaCategory(val name: String, val apiUrl: String, val selected: Boolean)

/** Reads the server's auth gate map (the "authGate" object of an item) as an AuthGate; null when it can't be read. */
class AuthGateway {
    private val gson = Gson()

    fun parseAuthGate(info: Map<String, *>): AuthGate? =
        runCatching { gson.fromJson(gson.toJsonTree(info), AuthGateResponse::class.java)?.toAuthGate() }.getOrNull()
}
