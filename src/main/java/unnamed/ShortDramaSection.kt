package unnamed

/** A band of the short-drama home, as the repository maps it from a [BandResponse] by its band type. */
sealed class ShortDramaSection : UiBandItem {
    abstract val title: String
    abstract val type: String
    abstract val badges: List<String>
}

/** The episodes the viewer last watched. */
data class LastsSection(override val badges: List<String>, override val title: String, override val type: String, val items: List<LastsItem>) : ShortDramaSection()

/** Episodes that play full screen, one after another. */
data class FullscreenSection(override val badges: List<String>, override val title: String, override val type: String, val items: List<ShortDramaItem>) : ShortDramaSection()

/** The categories to filter the list by. */
internal data class CategorySection(override val badges: List<String>, override val title: String, override val type: String, val items: List<CategoryItem>) : ShortDramaSection()

/** Episodes shown with a phrase from them, with the tags to filter by. */
data class PhraseSection(override val title: String, override val type: String, override val badges: List<String>, val items: List<PhraseItem>, val tags: List<PhraseTag>) : ShortDramaSection()

/** Episodes shown as cards. */
data class CardSection(override val badges: List<String>, override val title: String, override val type: String, val items: List<ShortDramaItem>) : ShortDramaSection()

/** A band of a type this version does not show: only its title and badges are kept. */
data class OtherSection(override val title: String, override val type: String, override val badges: List<String>) : ShortDramaSection()
