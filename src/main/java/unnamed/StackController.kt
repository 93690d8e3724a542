package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Each tab's back stack changes, as the last action per route. */
class StackController { val actions = MutableStateFlow<Map<Any, StackAction>>(emptyMap()); fun update(route: Any, action: StackAction) { actions.value = actions.value + (route to action) } }
