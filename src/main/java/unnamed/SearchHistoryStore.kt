// The words the user searched, newest first, kept in the preferences under pref_searched_word and joined by ",//".
package unnamed

class SearchHistoryStore(val preferences: PreferenceStore) {
    /** The stored words; an empty or missing entry gives no words. */
    val words: List<String>
        get() = history()

    fun history(): List<String> =
        preferences.getString("pref_searched_word", "").split(",//").filter { it.isNotEmpty() }
}
