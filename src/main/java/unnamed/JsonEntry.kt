package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** A named value read from the server's JSON: the entry's [index], its [value] and the [keys] it is known by. */
data class JsonEntry(val index: String, val value: String, val keys: List<String>) {
    companion object {
        private val entries = mutableListOf<JsonEntry>()

        /** The entries registered so far. */
        @JvmStatic fun registry(): MutableList<JsonEntry> = entries
    }
}
