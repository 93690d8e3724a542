/*
 * A traversal callback that is invoked once per node and writes matches into a shared Ref holder.
 * The mode fixes both the cast applied to the node and the match rule. Modes 0 and 2 always return
 * true. Modes 1 and 3 return false as soon as they store a match. Any other mode collects
 * modifiers into a list and returns SkipSubtreeAndContinueTraversal.
 */
package unnamed

import kotlin.jvm.internal.Ref

// Shared visitor; the mode selects which node is captured into the reference.
class ElementCollector(
   private val mode: Int,
   private val found: Ref.ObjectRef<Any?>
) : (Any?) -> Any {

   override operator fun invoke(node: Any?): Any {
      when (this.mode) {
         0 -> {
            // Every call overwrites the holder, so the node visited most recently is the one kept.
            this.found.element = node as ElementData
            return true
         }
         1 -> {
            val element = node as TextElement
            if (element.status == "waiting") {
               this.found.element = element
               return false
            }
            return true
         }
         2 -> {
            val element = node as ObservativeElement
            // The null check keeps the first selected element, and later selected elements leave
            // the holder unchanged.
            if (this.found.element == null && element.selected) {
               this.found.element = element
            }
            return true
         }
         3 -> {
            val container = node as ScopeContainer
            if ((container as AbstractItem).state.isEnabled) {
               this.found.element = container
               return false
            }
            return true
         }
         else -> {
            val container = node as ScopeContainer
            val modifier = (container as ObservativeScope).modifier
            @Suppress("UNCHECKED_CAST")
            var list = this.found.element as MutableList<ModifierNode>?
            if (list != null) {
               list.add(modifier)
            } else {
               list = mutableListOf(modifier)
            }
            this.found.element = list
            return TraversalResult.SkipSubtreeAndContinueTraversal
         }
      }
   }
}
