/*
 * Holds a predicate over two Labeled values that always answers false.
 */
package unnamed

object NeverEqualPredicate2 {

    val instance: (Labeled, Labeled) -> Boolean = { _, _ ->
        false
    }
}
