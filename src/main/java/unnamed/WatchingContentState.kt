/*
 * Holds the content request for the home tab to show as watched; it stays null until something
 * sets it.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class WatchingContentState { val content = MutableStateFlow<WatchingContentRequest?>(null) }
