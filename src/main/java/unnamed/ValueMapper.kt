/*
 * A single function object whose behaviour is chosen by arity. It maps a shorts list to its media
 * codes, passes ints through, wraps strings in TextValue, marks semantics receivers as traversal
 * groups and builds a checkbox state from a list; the remaining cases return Unit or true. Codes
 * 10, 18 and 20, and any code outside 0 to 23, throw an IllegalStateException.
 */
package unnamed

import com.ralromex.core.ui.dialog.model.TdsDialogData
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Intrinsics

class ValueMapper(
    val arity: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val items = p1 as List<ShortsContent>
                // Produces one media code per item, in list order; an empty list gives an empty
                // list.
                return items.map { it.mediaInfo.mediaCode }
            }
            1 -> return p1 as Int
            2 -> return Unit
            3 -> return Intrinsics.areEqual(null as Any?, null as Any?)
            4 -> return Unit
            5 -> return TextValue(p1 as String)
            6 -> return TextValue(p1 as String)
            7 -> return TextValue(p1 as String)
            8 -> return Unit
            9 -> return Unit
            11 -> return Unit
            12 -> return Unit
            13 -> return Unit
            14 -> {
                (p1 as SemanticsPropertyReceiver).set(SemanticsProperties.IsTraversalGroup, true)
                return Unit
            }
            15 -> {
                (p1 as SemanticsPropertyReceiver).set(SemanticsProperties.IsTraversalGroup, true)
                return Unit
            }
            16 -> return Unit
            17 -> return true
            19 -> return Unit
            21 -> return Unit
            22 -> return Unit
            23 -> {
                val arguments = p1 as List<*>
                // An empty list maps to null; otherwise the first item becomes the Boolean and the
                // second the String of the checkbox state.
                if (arguments.isNotEmpty()) {
                    val first = arguments.get(0) as Boolean
                    val second = arguments.get(1) as String
                    return TdsDialogData.CheckBoxState(first, second)
                }
                return null
            }
            else -> error("ValueMapper case $arity is a library lambda: see ValueMapperLibraryCopy.kt")
        }
    }
}
