package unnamed

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The player's "more" menu: a primary and a secondary level and an extra panel. The menu's
 * content is rebuilt by whoever collects [menuRevision], on each [refreshMenu].
 */
@HiltViewModel
class PlayerMoreMenuViewModel @Inject constructor() : ViewModel() {

    var menuExpanded = false

    val primaryMenuVisible = MutableStateFlow(false)
    val secondaryMenuVisible = MutableStateFlow(false)
    val extraMenuVisible = MutableStateFlow(false)

    val menuRevision = MutableStateFlow(0)

    fun refreshMenu() {
        menuRevision.value = menuRevision.value + 1
    }

    /** Hides every level and folds the menu. */
    fun closeMenu() {
        menuExpanded = false
        primaryMenuVisible.value = false
        secondaryMenuVisible.value = false
        extraMenuVisible.value = false
    }
}
