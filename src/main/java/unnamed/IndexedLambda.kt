/*
 * Holds many small one-argument callbacks in one class, and id picks which one runs. Most of them
 * cast the argument to a Compose semantics receiver, focus properties, focus requester, layer
 * scope or modifier, set one thing and return Unit. A few return a value: true, a TextItem or a
 * filled modifier. Ids 0, 1, 16, 18 and 24, and any id not listed, throw IllegalStateException.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Shared single-argument callbacks; [id] selects which one runs.
 */
class IndexedLambda(val id: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Each cast throws ClassCastException when the argument has another type.
        return when (id) {
            0, 1, 16, 18, 24 -> error("IndexedLambda id $id is a library lambda: see IndexedLambdaLibraryCopy.kt")
            2 -> {
                // Only checks the type and changes no semantics.
                o as SemanticsPropertyReceiver
                Unit
            }
            3 -> {
                val options = o as FocusProperties
                // Takes the node out of focus traversal.
                options.canFocus = false
                Unit
            }
            4 -> {
                val scope = o as SemanticsPropertyReceiver
                // Marks the node as a heading for accessibility services.
                scope.set(SemanticsProperties.Heading, Unit)
                Unit
            }
            5 -> {
                val scope = o as SemanticsPropertyReceiver
                scope.set(SemanticsProperties.Heading, Unit)
                Unit
            }
            6 -> {
                val scope = o as SemanticsPropertyReceiver
                scope.set(SemanticsProperties.Heading, Unit)
                Unit
            }
            7 -> {
                // Throws NullPointerException on null and otherwise does nothing.
                o!!
                Unit
            }
            8 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            9 -> {
                val options = o as FocusProperties
                options.canFocus = false
                Unit
            }
            10 -> {
                o!!
                Unit
            }
            11 -> {
                o as List<*>
                Unit
            }
            12 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            13 -> {
                val options = o as FocusProperties
                options.canFocus = false
                Unit
            }
            14 -> Unit
            15 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            // Moves focus to the requester's target.
            17 -> {
                (o as FocusRequester).requestFocus()
                Unit
            }
            19 -> {
                val layer = o as LayerScope
                // A 180-degree rotation shows the layer upside down.
                layer.rotationZ = 180f
                Unit
            }
            // Returns true for any argument.
            20 -> true
            21 -> Unit
            22 -> Unit
            // Wraps the string in a TextItem.
            23 -> TextItem(o as String)
            25 -> {
                (o as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            // A fraction of 1f fills all the available width and height.
            26 -> (o as UiModifier).fillMaxSize(1f)
            27 -> {
                (o as SemanticsPropertyReceiver).role = Role.Checkbox
                Unit
            }
            28 -> Unit
            else -> error("IndexedLambda id $id is a library lambda: see IndexedLambdaLibraryCopy.kt")
        }
    }
}
