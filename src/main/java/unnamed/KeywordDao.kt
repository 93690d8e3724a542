package unnamed

/*
 * The keyword search's parts as SuspendTaskLambda3 kinds 3 to 7 use them: the view model with its
 * searched keywords, the panel that lists them and the collectors between them. Named apart from
 * KeywordViewModel (the download quality setting's view model).
 */

/** Saves and lists the searched keywords in the app's search history preference (newest first, no repeats). */
class KeywordDao(private val store: SearchHistoryStore) {
    fun save(keyword: String) {
        val words = listOf(keyword) + store.history().filter { it != keyword }
        store.preferences.put("pref_searched_word", words.joinToString(",//"))
    }

    fun all(): List<String> = store.history()
}
