/*
 * A function object whose type code, fixed at construction, picks one conversion of its argument,
 * such as building key and value text, marking a node dirty, making a pixel pair, updating or
 * resetting a host, building an enter and exit swap, or turning a toolbar action into a string.
 */
package unnamed

// type 값에 따라 서로 다른 변환을 수행한다.
class ActionKeyMapper(@JvmField val type: Int) : (Any?) -> Any? {

    constructor(type: Int, owner: SourceHolder) : this(9)

    override fun invoke(action: Any?): Any? {
        return when (type) {
            0 -> {
                // Type 0 expects a map entry with a String key and a JsonValue value, and returns
                // the key as written by appendQuoted, then a colon, then the value's string form.
                val entry = action as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonValue
                val builder = StringBuilder()
                JsonQuoting.appendQuoted(key, builder)
                builder.append(':').append(value).toString()
            }
            1 -> {
                (action as NodeState).isDirty = true
                Unit
            }
            2 -> null
            4 -> {
                // The first two elements are read as Numbers and truncated by toInt, so [1.9, 2]
                // gives (1, 2); a list shorter than two throws IndexOutOfBoundsException.
                val list = action as List<*>
                PixelOffset((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            5 -> EmptyMarker.value
            6 -> {
                val defaultIndex = IndexDefaults.none
                -1
            }
            8 -> {
                val list = action as List<*>
                PixelSize((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            13 -> {
                ActionHostOps.update(action as ActionHost, 0)
                Unit
            }
            18, 19 -> {
                ActionHostOps.reset(action as ActionHost)
                Unit
            }
            22, 23 -> {
                val enter = Transitions.enter(AnimationSpecs.timed(300, 6, null), 2)
                val exit = Transitions.exit(AnimationSpecs.timed(300, 6, null), 2)
                ContentSwap(enter, exit)
            }
            // These types ignore the argument and return Unit.
            3, 7, 9, 10, 11, 12, 14, 15, 16, 17, 20, 21, 24, 25, 26, 27, 28 -> Unit
            else -> {
                // Any type not listed above, such as 29 or -1, lands here and must be a
                // ToolbarAction, or the cast throws ClassCastException.
                when (val toolbarAction = action as ToolbarAction) {
                    is ItemClicked -> toolbarAction.item.data.id
                    AddFavoriteClicked -> "add_favorite"
                    ScrollTopClicked -> "scroll_top"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
