package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The screen navigations a tab's view model asks for (TabViewModel, GenreViewModel), newest last. */
class MenuRouter {
    val entries = MutableStateFlow<List<Any>>(emptyList())
    fun navigate(route: Any) { entries.value = entries.value - route + route }
}
